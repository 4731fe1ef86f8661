#!/usr/bin/env python3
"""The Android resource step of the Maven build (generate-sources).

Compiles the res/ of every unpacked AAR and src/main/res with aapt2, links them against Debian's framework
resources (API 29), with the ids of the given R.java files pinned (--stable-ids), writes the R
classes of the library packages (the given R.java files are the app's own), checks that every given R field came
out with its value, and tells Robolectric where the linked resources are.
Maven puts no AAR on a class path: their classes.jar are unpacked into the class output, which every class path holds.
Usage: android_res.py BUILD_DIR "PACKAGES" CLASSES_DIR   (PACKAGES: the package folders compiled, or ALL)
"""
import glob, os, re, shutil, subprocess, sys, zipfile

AAPT2 = "/usr/lib/android-sdk/build-tools/debian/aapt2"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
APP_PACKAGE = "com.ixsafen.directloader"
build, packages, classes = sys.argv[1], sys.argv[2].split(), sys.argv[3]
java_root = os.path.join(ROOT, "src/main/java/com/ixsafen")
flat, gen = os.path.join(build, "res-flat"), os.path.join(build, "generated-sources/r")
os.makedirs(flat, exist_ok=True)

def aapt2(*args):
    r = subprocess.run((AAPT2,) + args, capture_output=True, text=True)
    if r.returncode:
        sys.exit("aapt2 %s failed:\n%s%s" % (args[0], r.stdout, r.stderr))

def inline_macros(res):
    """aapt2 of this machine predates <macro>: put each macro's value where it is used."""
    values = glob.glob(os.path.join(res, "values*/*.xml"))
    macros = {}
    for f in values:
        text = open(f, encoding="utf-8").read()
        macros.update(re.findall(r'<macro name="([^"]+)">(.*?)</macro>', text, re.S))
    if not macros:
        return
    for f in glob.glob(os.path.join(res, "**/*.xml"), recursive=True):
        text = open(f, encoding="utf-8").read()
        new = re.sub(r'\s*<macro name="[^"]+">.*?</macro>', "", text, flags=re.S)
        for _ in range(5):
            new = re.sub(r"@macro/([A-Za-z0-9_]+)", lambda m: macros[m.group(1)], new)
        if new != text:
            open(f, "w", encoding="utf-8").write(new)

# 0. the AARs: res/ and the manifest beside each, classes.jar into the class output
unpacked = os.path.join(classes, "META-INF/aar-classes-unpacked")
if not os.path.exists(unpacked):
    for aar in sorted(glob.glob(os.path.join(build, "aar/*.aar"))):
        with zipfile.ZipFile(aar) as z:
            folder = aar[:-4]
            shutil.rmtree(folder, ignore_errors=True)
            z.extractall(folder, [n for n in z.namelist() if n.startswith("res/") or n == "AndroidManifest.xml"])
            if "classes.jar" in z.namelist():
                with zipfile.ZipFile(z.open("classes.jar")) as jar:
                    jar.extractall(classes, [n for n in jar.namelist() if not n.startswith("META-INF/MANIFEST")])
    os.makedirs(os.path.dirname(unpacked), exist_ok=True)
    open(unpacked, "w").close()

# 1. library resources, each compiled once per build folder
libraries, library_packages = [], []
for aar in sorted(glob.glob(os.path.join(build, "aar/*/"))):
    name, res = os.path.basename(aar.rstrip("/")), os.path.join(aar, "res")
    if not os.path.isdir(res) or not os.listdir(res):
        continue
    out = os.path.join(flat, name + ".zip")
    if not os.path.exists(out):
        copy = os.path.join(build, "res-lib", name)
        shutil.rmtree(copy, ignore_errors=True)
        shutil.copytree(res, copy)
        inline_macros(copy)
        # the framework resources linked against are API 29's: leave out what only newer APIs define
        for newer in glob.glob(os.path.join(copy, "*-v[3-9][0-9]")):
            shutil.rmtree(newer)
        for f in glob.glob(os.path.join(copy, "values/*.xml")):
            text = open(f, encoding="utf-8").read()
            if '<attr name="android:lStar"/>' in text:
                open(f, "w", encoding="utf-8").write(text.replace('<attr name="android:lStar"/>', ""))
        aapt2("compile", "--dir", copy, "-o", out)
    libraries.append(out)
    manifest = open(os.path.join(aar, "AndroidManifest.xml"), encoding="utf-8").read()
    library_packages.append(re.search(r'package="([^"]+)"', manifest).group(1))

# 2. the app's resources
app = os.path.join(flat, "app.zip")
app_res = os.path.join(ROOT, "src/main/res")
if os.path.exists(app):
    os.remove(app)
if os.path.isdir(app_res) and os.listdir(app_res):
    aapt2("compile", "--dir", app_res, "-o", app)

# 3. ids pinned to the given R.java files
given = {}
for r in sorted(glob.glob(os.path.join(java_root, "**/R.java"), recursive=True)):
    kind = None
    for line in open(r, encoding="utf-8"):
        m = re.match(r"\s*public static final class (\w+)", line)
        if m:
            kind = m.group(1)
        m = re.match(r"\s*public static (?:final )?int (\w+) ?= ?(-?(?:0x[0-9a-fA-F]+|\d+));", line)
        if m and kind != "styleable":
            given.setdefault((kind, m.group(1)), int(m.group(2), 0) & 0xFFFFFFFF)
stable = os.path.join(build, "stable-ids.txt")
# a style's R field stands for a name with dots
styles = {}
for f in glob.glob(os.path.join(ROOT, "src/main/res/values*/*.xml")):
    for name in re.findall(r'<style\s+name="([^"]+)"', open(f, encoding="utf-8").read()):
        styles[name.replace(".", "_")] = name
with open(stable, "w") as f:
    for (kind, name), value in sorted(given.items()):
        f.write("%s:%s/%s = 0x%08x\n" % (APP_PACKAGE, kind, styles.get(name, name) if kind == "style" else name, value))

# 4. link
r_java = os.path.join(build, "r-java")
shutil.rmtree(r_java, ignore_errors=True)
args = ["link", "-o", os.path.join(build, "resources.ap_"), "-I", FRAMEWORK,
        "--manifest", os.path.join(ROOT, "src/main/AndroidManifest.xml"), "--auto-add-overlay",
        "--min-sdk-version", "26", "--java", r_java, "--stable-ids", stable]
for lib in libraries:
    args += ["-R", lib]
if os.path.exists(app):
    args += ["-R", app]
args += ["--extra-packages", ":".join(sorted(set(library_packages)))]
# the app's assets go into the linked package, where Robolectric's binary asset manager reads them
assets = os.path.join(ROOT, "src/main/assets")
if os.path.isdir(assets):
    args += ["-A", assets]
aapt2(*args)

# 5. R classes: the libraries' from aapt2; the app's own are the given files
shutil.rmtree(gen, ignore_errors=True)
for f in glob.glob(os.path.join(r_java, "**/R.java"), recursive=True):
    rel = os.path.relpath(f, r_java)
    if not rel.startswith("com/ixsafen/"):
        text = open(f, encoding="utf-8").read()
        # android:lStar (API 31) is left out of the styleables above; its index reads the library's own lStar
        text = re.sub(r"(public static (?:final )?int (\w+)_lStar=(\d+);)",
                      lambda m: m.group(1) + "\n    public static final int %s_android_lStar=%s;" % (m.group(2), m.group(3)), text)
        os.makedirs(os.path.dirname(os.path.join(gen, rel)), exist_ok=True)
        open(os.path.join(gen, rel), "w", encoding="utf-8").write(text)
if packages != ["ALL"]:
    # the given R classes of packages not compiled yet, so that the app's resources can be read from the start
    for pkg in sorted(os.listdir(java_root)):
        if pkg not in packages:
            for f in glob.glob(os.path.join(java_root, pkg, "**/R.java"), recursive=True):
                rel = os.path.relpath(f, os.path.join(ROOT, "src/main/java"))
                os.makedirs(os.path.dirname(os.path.join(gen, rel)), exist_ok=True)
                shutil.copy(f, os.path.join(gen, rel))

# 6. every given R field must come out with its value
linked, kind = {}, None
for line in open(os.path.join(r_java, APP_PACKAGE.replace(".", "/"), "R.java"), encoding="utf-8"):
    m = re.match(r"\s*public static final class (\w+)", line)
    if m:
        kind = m.group(1)
    m = re.match(r"\s*public static (?:final )?int (\w+)=(0x[0-9a-fA-F]+);", line)
    if m and kind != "styleable":
        linked[(kind, m.group(1))] = int(m.group(2), 16)
wrong = sorted(k for k, v in given.items() if linked.get(k) != v)
if wrong:
    sys.exit("resources missing or with ids other than the given R.java's: " + ", ".join("%s/%s" % k for k in wrong))
print("android-res: all %d ids of the given R.java linked with their values" % len(given))

# 7. Robolectric reads the linked resources through this file on the test class path
config = os.path.join(build, "test-classes/com/android/tools/test_config.properties")
os.makedirs(os.path.dirname(config), exist_ok=True)
with open(config, "w") as f:
    f.write("android_resource_apk=%s\n" % os.path.join(build, "resources.ap_"))
    f.write("android_merged_manifest=%s\n" % os.path.join(ROOT, "src/main/AndroidManifest.xml"))
    f.write("android_merged_assets=%s\n" % os.path.join(ROOT, "src/main/assets"))
    f.write("android_custom_package=%s\n" % APP_PACKAGE)
