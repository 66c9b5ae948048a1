#!/usr/bin/env bash
# Installs what the build needs on a new machine: Debian's aapt2 and framework resources, unzip,
# and clean POMs for the Intercom AARs (their published POMs import a BOM that the registry
# doesn't serve; their dependencies are declared in pom.xml instead).
set -euo pipefail
if ! command -v aapt2 >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ] || ! command -v unzip >/dev/null; then
  apt-get update -qq && apt-get install -y -qq aapt android-framework-res unzip >/dev/null
fi
repo=${M2_REPO:-$HOME/.m2/repository}
for a in intercom-sdk-base intercom-sdk-ui; do
  dir=$repo/io/intercom/android/$a/17.4.7
  mkdir -p "$dir"
  rm -f "$dir/_remote.repositories" "$dir"/*.lastUpdated
  cat > "$dir/$a-17.4.7.pom" <<POM
<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>
<groupId>io.intercom.android</groupId><artifactId>$a</artifactId><version>17.4.7</version><packaging>aar</packaging></project>
POM
done
