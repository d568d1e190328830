#!/usr/bin/env python3
"""Build step run by maven-antrun in generate-sources (see pom.xml).

1. Unpacks every AAR that maven-dependency-plugin copied to target/aar-files, and
   unzips its classes.jar and libs/*.jar into target/classes, so javac, kotlinc and
   surefire see the library classes.
2. Patches the AAR resources that Debian's aapt 1 cannot read (aapt2-only syntax).
3. Builds target/framework-ext.apk: the public android symbols of API 35 that
   framework-res.apk (API 29) lacks, with their real ids, as a second -I for aapt.
4. Runs aapt over src/main/res and the libraries' res: R.java for the app and each
   library package, and target/resources.ap_ with the app manifest.
5. Writes com/android/tools/test_config.properties, where Robolectric finds them.
Environment: BASE (project folder), TARGET (build folder), ANDROID_ALL (android-all jar).
"""
import glob, os, re, shutil, subprocess, zipfile

BASE = os.environ["BASE"]
TARGET = os.environ["TARGET"]
ANDROID_ALL = os.environ["ANDROID_ALL"]
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "ir.cybevik.taxi"
AAR_DIR = os.path.join(TARGET, "aar")
CLASSES = os.path.join(TARGET, "classes")
R_DIR = os.path.join(TARGET, "generated-sources", "r")


def unpack_aars():
    """Unpacks each AAR once (a stamp per AAR) and returns their folders."""
    folders = []
    for aar in sorted(glob.glob(os.path.join(TARGET, "aar-files", "*.aar"))):
        folder = os.path.join(AAR_DIR, os.path.basename(aar)[:-4])
        stamp = folder + ".stamp"
        if not os.path.exists(stamp) or os.path.getmtime(stamp) < os.path.getmtime(aar):
            shutil.rmtree(folder, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                z.extractall(folder)
            jars = [os.path.join(folder, "classes.jar")] + glob.glob(os.path.join(folder, "libs", "*.jar"))
            for jar in jars:
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for name in z.namelist():
                            if name != "META-INF/MANIFEST.MF" and not name.endswith("/"):
                                z.extract(name, CLASSES)
            patch_res(os.path.join(folder, "res"))
            open(stamp, "w").close()
        folders.append(folder)
    return folders


def inline_macros(res):
    """aapt 1 knows no <macro>: each @macro/name use gets the macro's value."""
    macros = {}
    pattern = re.compile(r'\s*<macro name="([^"]+)">(.*?)</macro>', re.S)
    for path in glob.glob(os.path.join(res, "values*", "*.xml")):
        text = open(path, encoding="utf-8").read()
        found = pattern.findall(text)
        if found:
            macros.update(dict(found))
            open(path, "w", encoding="utf-8").write(pattern.sub("", text))
    if not macros:
        return
    use = re.compile(r"@macro/([A-Za-z0-9_.]+)")
    for _ in range(5):  # a macro may name another macro
        macros = {k: use.sub(lambda m: macros.get(m.group(1), m.group(0)), v).strip() for k, v in macros.items()}
    for path in glob.glob(os.path.join(res, "*", "*.xml")):
        text = open(path, encoding="utf-8").read()
        if "@macro/" in text:
            open(path, "w", encoding="utf-8").write(use.sub(lambda m: macros[m.group(1)], text))


def patch_res(res):
    """Rewrites aapt2-only syntax in a library's res folder into what aapt 1 reads."""
    if not os.path.isdir(res):
        return
    inline_macros(res)
    for path in glob.glob(os.path.join(res, "*", "*.xml")):
        folder = os.path.basename(os.path.dirname(path))
        text = old = open(path, encoding="utf-8").read()
        if folder.startswith("values"):
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'(<attr\b[^>]*name="android:[^"]*"[^>]*?)\s+format="[^"]*"', r"\1", text)
            text = re.sub(r'(<attr\b[^>]*?)\s+format="[^"]*"([^>]*name="android:)', r"\1\2", text)
            text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                          r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
        elif folder.startswith("layout"):
            text = text.replace('"@id/', '"@+id/')
        if text != old:
            open(path, "w", encoding="utf-8").write(text)


def framework_public_symbols():
    out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r"spec resource 0x[0-9a-f]+ android:(\w+/[\w.]+): flags=0x4", out))


def framework_extension():
    """The API 35 public symbols missing from framework-res.apk, declared with their real ids."""
    apk = os.path.join(TARGET, "framework-ext.apk")
    if os.path.exists(apk):
        return apk
    have = framework_public_symbols()
    with zipfile.ZipFile(ANDROID_ALL) as z:
        classes = [n[:-6] for n in z.namelist() if re.fullmatch(r"android/R\$\w+\.class", n)]
    out = subprocess.run(["javap", "-constants", "-cp", ANDROID_ALL] + [c.replace("/", ".") for c in classes],
                         capture_output=True, text=True).stdout
    values, public, rtype = [], [], None
    for line in out.splitlines():
        m = re.match(r"public final class android\.R\$(\w+)", line)
        if m:
            rtype = m.group(1)
            continue
        m = re.match(r"\s*public static final int (\w+) = (-?\d+);", line)
        if not m or rtype is None:
            continue
        name, value = m.group(1), int(m.group(2))
        if f"{rtype}/{name}" in have:
            continue
        item = {
            "attr": f'<attr name="{name}" format="reference|string|integer|boolean|color|float|dimension|fraction"/>',
            "color": f'<color name="{name}">#000000</color>',
            "string": f'<string name="{name}">{name}</string>',
            "id": f'<item type="id" name="{name}"/>',
            "bool": f'<bool name="{name}">false</bool>',
            "dimen": f'<dimen name="{name}">0dp</dimen>',
            "integer": f'<integer name="{name}">0</integer>',
        }.get(rtype)
        if item is None:
            continue
        values.append(item)
        public.append(f'<public type="{rtype}" name="{name}" id="0x{value & 0xffffffff:08x}"/>')
    res = os.path.join(TARGET, "framework-ext", "res")
    os.makedirs(os.path.join(res, "values"), exist_ok=True)
    with open(os.path.join(res, "values", "values.xml"), "w") as f:
        f.write("<resources>\n" + "\n".join(values + public) + "\n</resources>\n")
    manifest = os.path.join(TARGET, "framework-ext", "AndroidManifest.xml")
    with open(manifest, "w") as f:
        f.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    subprocess.run(["aapt", "package", "-f", "-x", "-M", manifest, "-S", res, "-F", apk], check=True)
    return apk


def library_package(folder):
    manifest = open(os.path.join(folder, "AndroidManifest.xml"), encoding="utf-8").read()
    return re.search(r'package="([^"]+)"', manifest).group(1)


def main():
    os.makedirs(CLASSES, exist_ok=True)
    folders = unpack_aars()
    libs = [f for f in folders if os.path.isdir(os.path.join(f, "res")) and os.listdir(os.path.join(f, "res"))]
    extension = framework_extension()
    shutil.rmtree(R_DIR, ignore_errors=True)
    os.makedirs(R_DIR)
    manifest = os.path.join(BASE, "src", "main", "AndroidManifest.xml")
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
               "-M", manifest, "-I", FRAMEWORK, "-I", extension,
               "-S", os.path.join(BASE, "src", "main", "res")]
    for folder in libs:
        command += ["-S", os.path.join(folder, "res")]
    assets = os.path.join(BASE, "src", "main", "assets")
    if os.path.isdir(assets):
        command += ["-A", assets]
    packages = sorted({library_package(f) for f in libs} - {APP_PACKAGE})
    command += ["--extra-packages", ":".join(packages), "-J", R_DIR, "-F", os.path.join(TARGET, "resources.ap_")]
    result = subprocess.run(command, capture_output=True, text=True)
    errors = [l for l in result.stderr.splitlines() if "ResourceType" not in l and "Package not found" not in l]
    print("\n".join(errors))
    if result.returncode != 0:
        raise SystemExit(f"aapt failed ({result.returncode})")
    shutil.copy(manifest, os.path.join(TARGET, "AndroidManifest.xml"))
    config = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write(f"android_resource_apk={TARGET}/resources.ap_\n"
                f"android_merged_manifest={TARGET}/AndroidManifest.xml\n"
                f"android_custom_package={APP_PACKAGE}\n")


main()
