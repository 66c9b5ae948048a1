# Debian's aapt2 predates <macro> resources: replace each @macro/NAME in an unpacked AAR's res/
# with the macro's value and drop the <macro> elements.
import os, re, sys
res = sys.argv[1]
macros, files = {}, []
for d, _, names in os.walk(res):
    for n in names:
        if n.endswith(".xml"):
            p = os.path.join(d, n)
            text = open(p, encoding="utf-8").read()
            if "macro" in text:
                files.append(p)
                macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
for _ in range(5):
    macros = {k: re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], v) for k, v in macros.items()}
for p in files:
    text = open(p, encoding="utf-8").read()
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
    text = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], text)
    open(p, "w", encoding="utf-8").write(text)
