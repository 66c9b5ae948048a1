# Writes R.java classes from aapt2's text symbols (target/R.txt): the app's packages get every
# symbol, each library package only those in its own R.txt, with the app's final ids.
import os, sys
target, root = sys.argv[1], sys.argv[2]
def read(path):
    out = {}
    for line in open(path):
        parts = line.split(None, 3)
        if len(parts) == 4:
            out[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return out
full = read(os.path.join(target, "R.txt"))
def write(pkg, keys):
    by_type = {}
    for t, n in keys:
        if (t, n) in full:
            by_type.setdefault(t, []).append(n)
    d = os.path.join(target, "generated-sources", "r", *pkg.split("."))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "R.java"), "w") as f:
        f.write(f"package {pkg};\n\npublic final class R {{\n")
        for t in sorted(by_type):
            f.write(f"  public static final class {t} {{\n")
            for n in sorted(by_type[t]):
                kind, value = full[(t, n)]
                f.write(f"    public static final {kind} {n} = {value.replace(' }', '}')};\n" if kind == "int[]"
                        else f"    public static final int {n} = {value};\n")
            f.write("  }\n")
        f.write("}\n")
app_pkgs = ["com.melvotec.consumer"] + [l.strip() for l in open(os.path.join(root, "build", "r-packages.txt"))
                                       if l.strip() and not l.startswith("#")]
for pkg in app_pkgs:
    write(pkg, full.keys())
for line in open(os.path.join(target, "lib-packages.txt")):
    pkg, rtxt = line.split()
    if pkg not in app_pkgs:
        write(pkg, read(rtxt).keys())
