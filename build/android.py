#!/usr/bin/env python3
"""Android build steps Maven has no plugin for (run by exec-maven-plugin at generate-sources).

1. Opens each AAR that copy-dependencies put in target/aars: its classes.jar (and libs/*.jar)
   go into target/classes, so that javac and the tests see them.
2. Links src/main/res with every AAR's res/ through Debian's aapt against the framework-res.apk
   of Debian's android-framework-res, writing R.java for the app, for the packages the code
   imports R from, and for each AAR's own package.
3. Points Robolectric at the manifest and the linked resources (test_config.properties).
"""
import os, re, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
AARS = os.path.join(TARGET, "aars")
OPENED = os.path.join(TARGET, "aar")
CLASSES = os.path.join(TARGET, "classes")
MANIFEST = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
RES = os.path.join(ROOT, "src", "main", "res")
ASSETS = os.path.join(ROOT, "src", "main", "assets")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APK = os.path.join(TARGET, "resources.ap_")
# Packages whose R the project's own code imports besides the app's.
OWN_R = ["com.ralnozo.core", "com.ralnozo.xpress"]


def unpack_jar(data):
    with zipfile.ZipFile(data) as jar:
        for name in jar.namelist():
            if name.endswith("/") or name.startswith("META-INF/"):
                continue
            out = os.path.join(CLASSES, name)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, "wb") as f:
                f.write(jar.read(name))


def open_aars():
    res_dirs, packages = [], []
    for aar in sorted(os.listdir(AARS)) if os.path.isdir(AARS) else []:
        if not aar.endswith(".aar"):
            continue
        folder = os.path.join(OPENED, aar[:-4])
        stamp = os.path.join(folder, ".opened")
        if not os.path.exists(stamp) or not os.path.exists(CLASSES + "/.aars"):
            with zipfile.ZipFile(os.path.join(AARS, aar)) as z:
                z.extractall(folder)
                for name in z.namelist():
                    if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                        unpack_jar(os.path.join(folder, name))
            open(stamp, "w").close()
        res = os.path.join(folder, "res")
        if os.path.isdir(res) and os.listdir(res):
            res_dirs.append(res)
            with open(os.path.join(folder, "AndroidManifest.xml"), encoding="utf-8") as f:
                packages.append(re.search(r'package="([^"]+)"', f.read()).group(1))
    os.makedirs(CLASSES, exist_ok=True)
    open(CLASSES + "/.aars", "w").close()
    return res_dirs, packages


def link(res_dirs, packages):
    gen = os.path.join(TARGET, "generated-sources", "r")
    os.makedirs(gen, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", MANIFEST]
    for res in ([RES] if os.path.isdir(RES) else []) + res_dirs:
        cmd += ["-S", res]
    if os.path.isdir(ASSETS):
        cmd += ["-A", ASSETS]
    cmd += ["-I", FRAMEWORK, "-J", gen, "-F", APK,
            "--extra-packages", ":".join(OWN_R + sorted(set(packages)))]
    subprocess.run(cmd, check=True)


def robolectric_config():
    folder = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\n"
                "android_custom_package=com.ralnozo.musician\n" % (MANIFEST, APK))


if __name__ == "__main__":
    res_dirs, packages = open_aars()
    link(res_dirs, packages)
    robolectric_config()
    sys.exit(0)
