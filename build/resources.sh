#!/usr/bin/env bash
# Unpacks the AARs that Maven resolved (classes into target/classes, resources aside) and links the
# libraries' and the app's resources with aapt2 into R classes and target/resources.apk, which
# Robolectric loads through com/android/tools/test_config.properties.
set -euo pipefail
target=$1
root=$(cd "$(dirname "$0")/.." && pwd)
aars=$target/aars
mkdir -p "$aars" "$target/aar-classes" "$target/test-classes/com/android/tools" "$target/flat"
framework=/usr/share/android-framework-res/framework-res.apk

libres=()
: > "$target/lib-packages.txt"
while read -r aar; do
  [ -n "$aar" ] || continue
  name=$(basename "$aar" .aar)
  dir=$aars/$name
  if [ ! -f "$dir/.unpacked" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$target/aar-classes"; fi
    done
    rm -f "$target/aar-classes/module-info.class" "$target"/aar-classes/META-INF/*.SF "$target"/aar-classes/META-INF/*.RSA "$target"/aar-classes/META-INF/*.DSA
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      # Debian's framework resources are API 29's: qualifiers for later APIs can't be linked against them
      find "$dir/res" -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9])(-.*)?' -exec rm -rf {} +
      # nor API 31's android:attr/lStar: androidx.core's styleable takes its app-namespace lStar instead
      grep -rlq 'android:lStar' "$dir/res" && sed -i '/<attr name="android:lStar"\/>/d' "$dir/res/values/values.xml"
      grep -rlq '@macro/' "$dir/res" && python3 "$root/build/expand-macros.py" "$dir/res"
      aapt2 compile --dir "$dir/res" -o "$target/flat/$name.zip"
    fi
    touch "$dir/.unpacked"
  fi
  [ -f "$target/flat/$name.zip" ] && libres+=(-R "$target/flat/$name.zip")
  if [ -s "$dir/R.txt" ] && [ -f "$dir/AndroidManifest.xml" ]; then
    pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    if [ -n "$pkg" ]; then echo "$pkg $dir/R.txt" >> "$target/lib-packages.txt"; fi
  fi
done < "$target/aars.txt"

# a fresh class output each build, holding only the libraries' classes: nothing stale of the app's
rm -rf "$target/classes"
cp -al "$target/aar-classes" "$target/classes"

rm -rf "$target/flat/app.zip" "$target/generated-sources/r"
mkdir -p "$target/generated-sources/r"
aapt2 compile --dir "$root/src/main/res" -o "$target/flat/app.zip"
aapt2 link -I "$framework" --manifest "$root/src/main/AndroidManifest.xml" \
  -o "$target/resources.apk" --output-text-symbols "$target/R.txt" \
  --auto-add-overlay --no-version-vectors "${libres[@]}" -R "$target/flat/app.zip"

sed -i -E 's/^int styleable ColorStateListItem_lStar ([0-9]+)$/&\nint styleable ColorStateListItem_android_lStar \1/' "$target/R.txt"
python3 "$root/build/gen-r.py" "$target" "$root"

assets=$root/src/main/assets
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.apk
android_merged_assets=$assets
android_custom_package=com.melvotec.consumer
PROPS
