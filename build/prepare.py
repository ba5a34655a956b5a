#!/usr/bin/env python3
"""Prepares what Gradle's Android plugin would: run by Maven in generate-sources.

1. Unpacks each AAR that Maven resolved (target/aars-*.txt) and puts its classes on the class
   path (target/classes, or target/test-classes for test-only AARs).
2. Rewrites each AAR's res so that Debian's aapt (v1, API 29 framework) links it.
3. Runs aapt over the app's res and the AARs' res: R.java for ixvelio.app.remove, a small R for
   each library package that extends the app's, and the resource APK Robolectric reads.
4. Copies src/main/java into target/app-src, leaving out the files listed in pom.xml's
   <app.excluded>.
5. Writes com/android/tools/test_config.properties for Robolectric.
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
PKG = "ixvelio.app.remove"
LSTAR = "0x01010647"


def read_list(name):
    path = os.path.join(T, name)
    if not os.path.exists(path):
        return []
    return [p for p in open(path).read().strip().split(os.pathsep) if p.endswith(".aar")]


def unpack(aar):
    name = os.path.basename(aar)[:-4]
    dest = os.path.join(T, "aar", name)
    stamp = os.path.join(dest, ".done")
    if not os.path.exists(stamp):
        shutil.rmtree(dest, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(dest)
        open(stamp, "w").close()
    return dest


def add_classes(dest, out):
    jars = [os.path.join(dest, "classes.jar")]
    libs = os.path.join(dest, "libs")
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
    stamp = os.path.join(dest, ".classes-" + os.path.basename(out))
    if os.path.exists(stamp) and os.path.isdir(out) and os.listdir(out):
        return
    for jar in jars:
        if not os.path.exists(jar):
            continue
        with zipfile.ZipFile(jar) as z:
            for n in z.namelist():
                if n.endswith("/") or n.upper().startswith("META-INF/") and not n.endswith(".kotlin_module"):
                    continue
                z.extract(n, out)
    open(stamp, "w").close()


# ---- resources -------------------------------------------------------------------------------

MACRO = re.compile(r'<macro name="([^"]+)">(.*?)</macro>', re.S)


def collect_macros(res_dirs):
    macros = {}
    for res in res_dirs:
        for d in os.listdir(res):
            if not d.startswith("values"):
                continue
            for f in os.listdir(os.path.join(res, d)):
                text = open(os.path.join(res, d, f), encoding="utf-8").read()
                for m in MACRO.finditer(text):
                    macros[m.group(1)] = m.group(2).strip()
    # macros may name macros
    for _ in range(5):
        for k, v in macros.items():
            if v.startswith("@macro/"):
                macros[k] = macros.get(v[7:], v)
    return macros


def api_level(qualifiers):
    m = re.search(r"(?:^|-)v(\d+)(?:-|$)", qualifiers)
    return int(m.group(1)) if m else 0


def fix_values(text, macros):
    text = MACRO.sub("", text)
    text = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), "@null"), text)
    text = re.sub(r"<id name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<id name=\"([^\"]+)\">\s*</id>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>',
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)

    def styleable(m):
        s = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", m.group(0))
        return re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r"<attr \1", s)

    text = re.sub(r"<declare-styleable.*?</declare-styleable>", styleable, text, flags=re.S)
    return text


def fix_res(src, dest, macros, known_attrs):
    if os.path.exists(dest + ".done"):
        return dest
    shutil.rmtree(dest, ignore_errors=True)
    os.makedirs(dest)
    for d in sorted(os.listdir(src)):
        if api_level(d) >= 30:
            continue
        os.makedirs(os.path.join(dest, d), exist_ok=True)
        for f in os.listdir(os.path.join(src, d)):
            data = open(os.path.join(src, d, f), "rb").read()
            if f.endswith(".xml"):
                text = data.decode("utf-8")
                if d.startswith("values"):
                    text = fix_values(text, macros)
                    text = drop_unknown_android_items(text, known_attrs)
                else:
                    text = re.sub(r'"@id/', '"@+id/', text)
                    text = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), "@null"), text)
                    text = drop_unknown_android_xml_attrs(text, known_attrs)
                data = text.encode("utf-8")
            open(os.path.join(dest, d, f), "wb").write(data)
    open(dest + ".done", "w").close()
    return dest


def framework_attrs():
    out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r"android:attr/(\w+)", out))


def drop_unknown_android_items(text, known):
    text = re.sub(r'\s*<item name="android:(\w+)"[^>]*>.*?</item>',
                  lambda m: m.group(0) if m.group(1) in known else "", text, flags=re.S)
    text = re.sub(r'\s*<item name="android:(\w+)"[^>]*/>',
                  lambda m: m.group(0) if m.group(1) in known else "", text)
    text = re.sub(r'\s*<attr name="android:(\w+)"\s*/>',
                  lambda m: m.group(0) if m.group(1) in known else "", text)
    return text


def drop_unknown_android_xml_attrs(text, known):
    return re.sub(r'\s+android:(\w+)="[^"]*"',
                  lambda m: m.group(0) if m.group(1) in known else "", text)


def manifest_package(dest):
    m = os.path.join(dest, "AndroidManifest.xml")
    if not os.path.exists(m):
        return None
    found = re.search(r'package="([^"]+)"', open(m, encoding="utf-8").read())
    return found.group(1) if found else None


def run_aapt(aar_dirs):
    gen = os.path.join(T, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    res_dirs = [os.path.join(d, "res") for d in aar_dirs if os.path.isdir(os.path.join(d, "res"))]
    macros = collect_macros(res_dirs)
    known = framework_attrs()
    fixed = [fix_res(r, r + "-fixed", macros, known) for r in res_dirs]
    apk = os.path.join(T, "resources.ap_")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(ROOT, "src/main/AndroidManifest.xml"), "-I", FRAMEWORK,
           "-S", os.path.join(ROOT, "src/main/res")]
    for f in fixed:
        cmd += ["-S", f]
    assets = os.path.join(ROOT, "src/main/assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["-J", gen, "-F", apk]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit("aapt failed")
    rjava = os.path.join(gen, *PKG.split("."), "R.java")
    text = open(rjava, encoding="utf-8").read()
    text = text.replace("public static final class", "public static class")
    text = add_lstar(text)
    open(rjava, "w", encoding="utf-8").write(text)
    kinds = set(re.findall(r"public static class (\w+) \{", text))
    done = {PKG}
    for d in aar_dirs:
        pkg = manifest_package(d)
        if not pkg or pkg in done or not os.path.exists(os.path.join(d, "R.txt")):
            continue
        done.add(pkg)
        used = set(re.findall(r"^int(?:\[\])? (\w+) ", open(os.path.join(d, "R.txt")).read(), re.M))
        body = "".join("    public static final class %s extends %s.R.%s {}\n" % (k, PKG, k)
                       for k in sorted(used & kinds))
        out = os.path.join(gen, *pkg.split("."))
        os.makedirs(out, exist_ok=True)
        open(os.path.join(out, "R.java"), "w").write(
            "package %s;\n\npublic final class R {\n%s}\n" % (pkg, body))


def add_lstar(text):
    """aapt (API 29) drops android:lStar from androidx.core's ColorStateListItem; put it back."""
    m = re.search(r"public static final int\[\] ColorStateListItem = \{([^}]*)\};", text)
    if not m or LSTAR in m.group(1):
        return text
    ids = [x.strip() for x in m.group(1).split(",") if x.strip()]
    ids.append(LSTAR)
    ids.sort(key=lambda x: int(x, 16))
    pos = ids.index(LSTAR)
    text = text.replace(m.group(0), "public static final int[] ColorStateListItem = {\n            %s\n        };"
                        % ", ".join(ids))

    def shift(f):
        n = int(f.group(2))
        return "public static final int ColorStateListItem_%s = %d;" % (f.group(1), n + 1 if n >= pos else n)

    text = re.sub(r"public static final int ColorStateListItem_(\w+) = (\d+);", shift, text)
    return text.replace("public static final int ColorStateListItem_android_alpha",
                        "public static final int ColorStateListItem_android_lStar = %d;\n"
                        "        public static final int ColorStateListItem_android_alpha" % pos, 1)


# ---- sources ---------------------------------------------------------------------------------

def excluded():
    pom = open(os.path.join(ROOT, "pom.xml"), encoding="utf-8").read()
    block = re.search(r"<app.excluded>(.*?)</app.excluded>", pom, re.S).group(1)
    return {l.strip() for l in block.splitlines() if l.strip()}


def copy_sources():
    src = os.path.join(ROOT, "src/main/java")
    dest = os.path.join(T, "app-src")
    skip = excluded()
    every = {os.path.relpath(os.path.join(b, f), src) for b, _, fs in os.walk(src) for f in fs}
    wanted = every - skip
    missing = skip - every
    if missing:
        sys.exit("pom.xml <app.excluded> names files that do not exist: %s" % sorted(missing))
    for base, _, files in os.walk(dest):
        for f in files:
            rel = os.path.relpath(os.path.join(base, f), dest)
            if rel not in wanted:
                os.remove(os.path.join(base, f))
    for rel in wanted:
        s, d = os.path.join(src, rel), os.path.join(dest, rel)
        if not os.path.exists(d) or os.path.getmtime(d) < os.path.getmtime(s) or os.path.getsize(d) != os.path.getsize(s):
            os.makedirs(os.path.dirname(d), exist_ok=True)
            shutil.copy2(s, d)


def write_test_config():
    d = os.path.join(T, "test-classes", "com", "android", "tools")
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, "test_config.properties"), "w").write(
        "android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n"
        % (os.path.join(ROOT, "src/main/AndroidManifest.xml"), os.path.join(T, "resources.ap_"), PKG))


def main():
    main_aars = read_list("aars-main.txt")
    test_aars = [a for a in read_list("aars-test.txt") if a not in set(main_aars)]
    dirs = []
    for aar in main_aars:
        d = unpack(aar)
        add_classes(d, os.path.join(T, "classes"))
        dirs.append(d)
    for aar in test_aars:
        add_classes(unpack(aar), os.path.join(T, "test-classes"))
    run_aapt(dirs)
    copy_sources()
    write_test_config()


if __name__ == "__main__":
    main()
