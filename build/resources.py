#!/usr/bin/env python3
"""Build step run by Maven at generate-sources (see pom.xml).

For every AAR that Maven copied to target/aar: its classes.jar (and libs/*.jar) are unpacked into
target/classes so they are on the compile and test class path, and its res/ is copied with the
mechanical rewrites Debian's aapt needs (../shared/aar-versions.md). Then aapt links the app's
res/ with the libraries' res/, writes R.java for the app package, every package whose R the code
imports and every AAR package, writes the resource apk, and the test_config.properties that
Robolectric reads.
usage: resources.py <basedir> <source list>
"""
import glob, os, re, shutil, subprocess, sys, zipfile

base = os.path.abspath(sys.argv[1])
target = os.path.join(base, 'target')
aar_dir = os.path.join(target, 'aar')
lib_res = os.path.join(target, 'aar-res')
classes = os.path.join(target, 'classes')
gen = os.path.join(target, 'listed-src')
framework = '/usr/share/android-framework-res/framework-res.apk'
manifest = os.path.join(base, 'src/main/AndroidManifest.xml')
app_res = os.path.join(base, 'src/main/res')
# A library listed earlier wins over the ones after it on duplicate resources (aapt's leftmost -S).
ORDER = ['material', 'constraintlayout', 'appcompat', 'appcompat-resources', 'fragment', 'activity',
         'recyclerview', 'cardview', 'coordinatorlayout', 'drawerlayout', 'viewpager2', 'viewpager',
         'transition', 'customview', 'lottie', 'lifecycle', 'savedstate', 'core']


def rank(name):
    artifact = re.sub(r'-\d.*$', '', name)
    for i, key in enumerate(ORDER):
        if artifact == key or artifact.startswith(key + '-') and key not in ('appcompat',):
            return i
    return len(ORDER) - 2


def rewrite_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([-\d.]+%)</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')

    def styleable(m):
        block = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', m.group(0))
        return re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r'<attr \1', block)
    return re.sub(r'<declare-styleable.*?</declare-styleable>', styleable, text, flags=re.S)


def macros(src):
    """7. material 1.8+ declares <macro> aliases that aapt1 can't read: each @macro/X is replaced by its value."""
    found = {}
    for path in glob.glob(os.path.join(src, 'values*', '*.xml')):
        with open(path, encoding='utf-8') as f:
            found.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', f.read()))
    return found


def copy_res(src, dst):
    aliases = macros(src)
    for folder in os.listdir(src):
        if re.search(r'-v(3[1-9]|[4-9]\d)\b', folder):
            continue
        for path in glob.glob(os.path.join(src, folder, '*')):
            out = os.path.join(dst, folder, os.path.basename(path))
            os.makedirs(os.path.dirname(out), exist_ok=True)
            if path.endswith('.xml'):
                with open(path, encoding='utf-8') as f:
                    text = f.read()
                if folder.startswith('values'):
                    text = rewrite_values(re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text))
                for _ in range(3):
                    text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: aliases[m.group(1)], text)
                if folder.startswith('layout'):
                    text = text.replace('"@id/', '"@+id/')
                with open(out, 'w', encoding='utf-8') as f:
                    f.write(text)
            else:
                shutil.copyfile(path, out)


def check_list():
    """ant's copy skips list entries that match no file: each entry must have been copied."""
    with open(sys.argv[2]) as f:
        listed = [l.strip() for l in f if l.strip() and not l.startswith('#')]
    missing = [l for l in listed if not os.path.isfile(os.path.join(base, l))]
    if missing:
        sys.exit('source list names missing files: %s' % missing[:20])


def unpack_classes(aar, out):
    with zipfile.ZipFile(aar) as z:
        for jar in [n for n in z.namelist() if n == 'classes.jar' or re.match(r'libs/[^/]+\.jar$', n)]:
            with z.open(jar) as f, zipfile.ZipFile(f) as inner:
                for entry in inner.namelist():
                    if not entry.startswith('META-INF/') or entry.startswith('META-INF/services'):
                        inner.extract(entry, out)


def main():
    check_list()
    for aar in glob.glob(os.path.join(target, 'aar-test', '*.aar')):
        unpack_classes(aar, os.path.join(target, 'aar-test', 'classes'))
    shutil.rmtree(lib_res, ignore_errors=True)
    os.makedirs(classes, exist_ok=True)
    os.makedirs(gen, exist_ok=True)
    libs = []
    for aar in sorted(glob.glob(os.path.join(aar_dir, '*.aar'))):
        name = os.path.basename(aar)[:-4]
        unpack_classes(aar, classes)
        with zipfile.ZipFile(aar) as z:
            package = re.search(r'package="([^"]+)"', z.read('AndroidManifest.xml').decode()).group(1)
            res = [n for n in z.namelist() if n.startswith('res/') and not n.endswith('/')]
            if res:
                unpacked = os.path.join(target, 'aar-x', name)
                shutil.rmtree(unpacked, ignore_errors=True)
                for n in res:
                    z.extract(n, unpacked)
                copy_res(os.path.join(unpacked, 'res'), os.path.join(lib_res, name))
                libs.append((rank(name), name, package))
            else:
                libs.append((rank(name), None, package))
    libs.sort(key=lambda l: (l[0], l[1] or ''))
    with open(os.path.join(base, 'build/r-packages.txt')) as f:
        packages = [l.strip() for l in f if l.strip() and not l.startswith('#')]
    packages += [p for _, _, p in libs]
    packages = sorted(set(packages) - {'in.dortavel.cec.app'})
    apk = os.path.join(target, 'resources.ap_')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--extra-packages', ':'.join(packages),
           '-J', gen, '-M', manifest, '-S', app_res]
    for _, name, _ in libs:
        if name:
            cmd += ['-S', os.path.join(lib_res, name)]
    cmd += ['-I', framework, '-F', apk]
    subprocess.run(cmd, check=True)
    config = os.path.join(target, 'test-classes/com/android/tools/test_config.properties')
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, 'w') as f:
        f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=in.dortavel.cec.app\n'
                % (manifest, apk))


main()
