#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (see pom.xml).

1. Unpacks every AAR that Maven resolved (target/aars-*.txt, written by dependency:build-classpath)
   and puts its classes.jar and libs/*.jar contents into target/classes (test-only AARs into
   target/test-classes): Maven puts no AAR on a class path.
2. Rewrites the few pieces of AAR res/ syntax that Debian's aapt v1 rejects.
3. Runs aapt over src/main/res and every AAR's res/, writing R.java for the app, its viewslib
   package and each library package with resources, and target/resources.ap_.
4. Copies src/main/java (less the files build/not-built.txt names), stubs/ and the R classes into
   target/build-src, the one source folder that Kotlin and javac compile.
5. Writes com/android/tools/test_config.properties, through which Robolectric finds the manifest
   and the resource apk.
"""
import fnmatch
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
AARS = os.path.join(TARGET, "aars")
BUILD_SRC = os.path.join(TARGET, "build-src")
R_GEN = os.path.join(TARGET, "r-gen")
MANIFEST = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
RES = os.path.join(ROOT, "src", "main", "res")
ASSETS = os.path.join(ROOT, "src", "main", "assets")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "cn.telveza.recruit"
# Packages whose R the sources hold themselves (their ids are only view-tag keys).
OWN_R_PACKAGES = {"androidx.lifecycle.runtime", "androidx.lifecycle.viewmodel.savedstate"}
EXTRA_R_PACKAGES = ["cn.telveza.recruit.viewslib"]


def read_list(name):
    path = os.path.join(TARGET, name)
    if not os.path.exists(path):
        return []
    with open(path) as fh:
        return [p for p in fh.read().strip().split(os.pathsep) if p.endswith(".aar")]


def unpack(aar):
    name = os.path.basename(aar)[:-4]
    dest = os.path.join(AARS, name)
    stamp = os.path.join(dest, ".unpacked")
    if not os.path.exists(stamp):
        shutil.rmtree(dest, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(dest)
        fix_res(os.path.join(dest, "res"))
        open(stamp, "w").close()
    return dest


def jars_of(dest):
    jars = []
    if os.path.exists(os.path.join(dest, "classes.jar")):
        jars.append(os.path.join(dest, "classes.jar"))
    libs = os.path.join(dest, "libs")
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
    return jars


def stub_classes():
    """Class names that stubs/ writes itself: they replace a library's own class of that name."""
    stubs = os.path.join(ROOT, "stubs")
    return {os.path.relpath(os.path.join(d, f), stubs).replace(os.sep, "/")[:-5]
            for d, _, files in os.walk(stubs) for f in files if f.endswith(".java")}


def extract_classes(jar, out, skip=()):
    with zipfile.ZipFile(jar) as z:
        for info in z.infolist():
            n = info.filename
            if info.is_dir() or n.startswith("META-INF/") or n.endswith("module-info.class"):
                continue
            if n.endswith(".class") and n[:-6].split("$")[0] in skip:
                continue
            path = os.path.join(out, n)
            if os.path.exists(path) and os.path.getsize(path) == info.file_size:
                continue
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with z.open(info) as src, open(path, "wb") as dst:
                shutil.copyfileobj(src, dst)


ID_TAG = re.compile(r'<id\s+name="([^"]+)"\s*/>')
ATTR_TAG = re.compile(r'<attr\s[^>]*name="android:[^>]*>')
FORMAT = re.compile(r'\s+format="[^"]*"')
ID_DECL = re.compile(r'<item\s+type="id"\s+name="([\w.]+)"|<item\s+name="([\w.]+)"\s+type="id"')
ID_REF = re.compile(r'"@id/([\w.]+)"')


def fix_res(res):
    """aapt v1 rejects <id name=.../>, format= on android: attrs inside a styleable and forward
    @id/ references (every @id/ that no values file declares is declared here)."""
    if not os.path.isdir(res):
        return
    declared, referenced = set(), set()
    for d, _, files in os.walk(res):
        for f in files:
            if not f.endswith(".xml"):
                continue
            p = os.path.join(d, f)
            with open(p, encoding="utf-8") as fh:
                text = fh.read()
            new = ID_TAG.sub(r'<item type="id" name="\1"/>', text)
            new = ATTR_TAG.sub(lambda m: FORMAT.sub("", m.group(0)), new)
            if new != text:
                with open(p, "w", encoding="utf-8") as fh:
                    fh.write(new)
            for m in ID_DECL.finditer(new):
                declared.add(m.group(1) or m.group(2))
            referenced.update(ID_REF.findall(new))
    missing = sorted(referenced - declared)
    if missing:
        os.makedirs(os.path.join(res, "values"), exist_ok=True)
        with open(os.path.join(res, "values", "aapt_forward_ids.xml"), "w") as fh:
            fh.write("<resources>\n%s</resources>\n" % "".join(
                '    <item type="id" name="%s"/>\n' % i for i in missing))


def aar_package(dest):
    with open(os.path.join(dest, "AndroidManifest.xml"), encoding="utf-8") as fh:
        m = re.search(r'package="([^"]+)"', fh.read())
    return m.group(1) if m else None


def has_res(dest):
    res = os.path.join(dest, "res")
    return os.path.isdir(res) and any(files for _, _, files in os.walk(res))


def run_aapt(res_dirs, packages):
    shutil.rmtree(R_GEN, ignore_errors=True)
    os.makedirs(R_GEN)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay",
           "-M", MANIFEST, "-I", FRAMEWORK, "-J", R_GEN,
           "-F", os.path.join(TARGET, "resources.ap_")]
    for r in res_dirs:
        cmd += ["-S", r]
    if os.path.isdir(ASSETS):
        cmd += ["-A", ASSETS]
    if packages:
        cmd += ["--extra-packages", ":".join(packages)]
    proc = subprocess.run(cmd, capture_output=True, text=True)
    if proc.returncode != 0:
        sys.stderr.write(proc.stdout + proc.stderr)
        sys.exit("aapt failed")


def not_built():
    path = os.path.join(ROOT, "build", "not-built.txt")
    pats = []
    with open(path) as fh:
        for line in fh:
            line = line.split("#", 1)[0].strip()
            if line:
                pats.append(line)
    return pats


def excluded(rel, pats):
    for p in pats:
        if p.endswith("/"):
            if rel.startswith(p):
                return True
        elif fnmatch.fnmatchcase(rel, p):
            return True
    return False


def sync_sources():
    wanted = {}
    pats = not_built()
    src = os.path.join(ROOT, "src", "main", "java")
    for d, _, files in os.walk(src):
        for f in files:
            full = os.path.join(d, f)
            rel = os.path.relpath(full, src).replace(os.sep, "/")
            if not excluded(rel, pats):
                wanted[rel] = full
    stubs = os.path.join(ROOT, "stubs")
    for d, _, files in os.walk(stubs):
        for f in files:
            full = os.path.join(d, f)
            rel = os.path.relpath(full, stubs).replace(os.sep, "/")
            if f.endswith((".java", ".kt")):
                wanted[rel] = full
            elif not f.endswith(".c"):  # data files of the stand-ins go on the class path
                out = os.path.join(TARGET, "classes", rel)
                os.makedirs(os.path.dirname(out), exist_ok=True)
                shutil.copyfile(full, out)
    for d, _, files in os.walk(R_GEN):
        for f in files:
            full = os.path.join(d, f)
            rel = os.path.relpath(full, R_GEN).replace(os.sep, "/")
            pkg = os.path.dirname(rel).replace("/", ".")
            if pkg not in OWN_R_PACKAGES:
                wanted[rel] = full
    os.makedirs(BUILD_SRC, exist_ok=True)
    for d, _, files in os.walk(BUILD_SRC, topdown=False):
        for f in files:
            full = os.path.join(d, f)
            if os.path.relpath(full, BUILD_SRC).replace(os.sep, "/") not in wanted:
                os.remove(full)
        if d != BUILD_SRC and not os.listdir(d):
            os.rmdir(d)
    for rel, full in wanted.items():
        out = os.path.join(BUILD_SRC, rel)
        if os.path.exists(out):
            with open(out, "rb") as a, open(full, "rb") as b:
                if a.read() == b.read():
                    continue
        os.makedirs(os.path.dirname(out), exist_ok=True)
        shutil.copyfile(full, out)


def main():
    main_aars = read_list("aars-main.txt")
    test_aars = [a for a in read_list("aars-test.txt") if a not in main_aars]
    classes = os.path.join(TARGET, "classes")
    test_classes = os.path.join(TARGET, "test-classes")
    res_dirs, packages = [RES], list(EXTRA_R_PACKAGES)
    stubbed = stub_classes()
    for aar in main_aars:
        dest = unpack(aar)
        for jar in jars_of(dest):
            extract_classes(jar, classes, stubbed)
            extract_classes(jar, os.path.join(TARGET, "aar-classes"))
        if has_res(dest):
            res_dirs.append(os.path.join(dest, "res"))
            pkg = aar_package(dest)
            if pkg and pkg != APP_PACKAGE and pkg not in packages:
                packages.append(pkg)
    for aar in test_aars:
        dest = unpack(aar)
        for jar in jars_of(dest):
            extract_classes(jar, test_classes)
    run_aapt(res_dirs, packages)
    sync_sources()
    native = os.path.join(TARGET, "native")
    os.makedirs(native, exist_ok=True)
    subprocess.run(["gcc", "-shared", "-fPIC", "-o", os.path.join(native, "lib_RongRTC_so.so"),
                    os.path.join(ROOT, "stubs", "native", "RongRTC.c")], check=True)
    cfg = os.path.join(test_classes, "com", "android", "tools")
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, "test_config.properties"), "w") as fh:
        fh.write("android_merged_manifest=%s\n" % MANIFEST)
        fh.write("android_resource_apk=%s\n" % os.path.join(TARGET, "resources.ap_"))
        fh.write("android_custom_package=%s\n" % APP_PACKAGE)


if __name__ == "__main__":
    main()
