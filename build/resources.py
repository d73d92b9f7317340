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
    if artifact in ORDER:
        return ORDER.index(artifact)
    for i, key in enumerate(ORDER):
        if artifact.startswith(key + '-'):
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
    """Unpacks once into target/aar-classes, then hard-links into `out` (emptied by every build)."""
    cache = os.path.join(target, 'aar-classes', os.path.basename(aar))
    if not os.path.isdir(cache):
        extract(aar, cache + '.tmp')
        os.rename(cache + '.tmp', cache)
    for d, _, files in os.walk(cache):
        dest = os.path.join(out, os.path.relpath(d, cache))
        os.makedirs(dest, exist_ok=True)
        for name in files:
            if not os.path.exists(os.path.join(dest, name)):
                os.link(os.path.join(d, name), os.path.join(dest, name))


def extract(aar, out):
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    with zipfile.ZipFile(aar) as z:
        for jar in [n for n in z.namelist() if n == 'classes.jar' or re.match(r'libs/[^/]+\.jar$', n)]:
            with z.open(jar) as f, zipfile.ZipFile(f) as inner:
                for entry in inner.namelist():
                    if not entry.startswith('META-INF/') or entry.endswith('.kotlin_module') or entry.startswith('META-INF/services'):
                        inner.extract(entry, out)


def used_names():
    """Every R.<type>.<name> that the listed sources and the tests name."""
    names = set()
    roots = [gen, os.path.join(base, 'src/test/java')]
    for root in roots:
        for d, _, files in os.walk(root):
            for name in files:
                if name.endswith(('.java', '.kt')) and name != 'R.java':
                    with open(os.path.join(d, name), encoding='utf-8', errors='replace') as f:
                        names.update(re.findall(r'\bR\.(\w+)\.(\w+)', f.read()))
    return names


def write_r(src, dst, keep):
    """Copies one R.java that aapt wrote, without comments, keeping only the fields `keep` allows
    (aapt1 puts every resource in every package's R: 2 MB each)."""
    with open(src, encoding='utf-8') as f:
        text = re.sub(r'/\*.*?\*/', '', f.read(), flags=re.S)
    out, kind, skip = [], None, False
    for line in text.splitlines():
        m = re.match(r'\s*public static final class (\w+) \{', line)
        d = re.match(r'\s*public static final int(?:\[\])? (\w+)\s*=', line)
        if m:
            kind = m.group(1)
        elif d:
            skip = not keep(kind, d.group(1))
        if line.strip() and not skip:
            out.append(line)
        if skip and line.rstrip().endswith(';'):
            skip = False
    os.makedirs(os.path.dirname(dst), exist_ok=True)
    with open(dst, 'w', encoding='utf-8') as f:
        f.write('\n'.join(out) + '\n')


def copy_libs_res(libs):
    """Each AAR's res/, rewritten, into target/aar-res/<name> (only when aapt has to run again)."""
    shutil.rmtree(lib_res, ignore_errors=True)
    for _, name, _, aar in libs:
        if not name:
            continue
        unpacked = os.path.join(target, 'aar-x', name)
        shutil.rmtree(unpacked, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            for n in z.namelist():
                if n.startswith('res/') and not n.endswith('/'):
                    z.extract(n, unpacked)
        copy_res(os.path.join(unpacked, 'res'), os.path.join(lib_res, name))


def main():
    check_list()
    for aar in glob.glob(os.path.join(target, 'aar-test', '*.aar')):
        unpack_classes(aar, os.path.join(target, 'aar-test', 'classes'))
    os.makedirs(classes, exist_ok=True)
    os.makedirs(gen, exist_ok=True)
    libs = []
    symbols = {}
    for aar in sorted(glob.glob(os.path.join(aar_dir, '*.aar'))):
        name = os.path.basename(aar)[:-4]
        unpack_classes(aar, classes)
        with zipfile.ZipFile(aar) as z:
            package = re.search(r'package="([^"]+)"', z.read('AndroidManifest.xml').decode()).group(1)
            has_res = any(n.startswith('res/') and not n.endswith('/') for n in z.namelist())
            libs.append((rank(name), name if has_res else None, package, aar))
            if 'R.txt' in z.namelist():
                symbols[package] = {tuple(l.split()[1:3]) for l in z.read('R.txt').decode().splitlines() if l}
    libs.sort(key=lambda l: (l[0], l[1] or ''))
    with open(os.path.join(base, 'build/r-packages.txt')) as f:
        packages = [l.strip() for l in f if l.strip() and not l.startswith('#')]
    packages += [lib[2] for lib in libs]
    packages = sorted(set(packages) - {'in.dortavel.cec.app'})
    apk = os.path.join(target, 'resources.ap_')
    r_dir = os.path.join(target, 'r-full')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--extra-packages', ':'.join(packages),
           '-J', r_dir, '-M', manifest, '-S', app_res]
    for _, name, _, _ in libs:
        if name:
            cmd += ['-S', os.path.join(lib_res, name)]
    cmd += ['-I', framework, '-F', apk]
    inputs = [manifest, os.path.join(base, 'build/r-packages.txt')] + glob.glob(app_res + '/**', recursive=True)
    stamp = repr((cmd, sorted((p, os.path.getmtime(p)) for p in inputs)))
    stamp_file = os.path.join(target, 'r-full.stamp')
    if not os.path.exists(stamp_file) or open(stamp_file).read() != stamp:
        shutil.rmtree(r_dir, ignore_errors=True)
        os.makedirs(r_dir)
        copy_libs_res(libs)
        subprocess.run(cmd, check=True)
        with open(stamp_file, 'w') as f:
            f.write(stamp)
    used = used_names()
    for d, _, files in os.walk(r_dir):
        for name in files:
            package = os.path.relpath(d, r_dir).replace('/', '.')
            if package == 'in.dortavel.cec.app':
                keep = lambda kind, field: True
            elif package in symbols:
                keep = lambda kind, field, own=symbols[package]: (kind, field) in own
            else:
                keep = lambda kind, field: (kind, field) in used or kind == 'styleable' and any(
                    k == 'styleable' and (field == n or field.startswith(n + '_')) for k, n in used)
            write_r(os.path.join(d, name), os.path.join(gen, os.path.relpath(d, r_dir), name), keep)
    config = os.path.join(target, 'test-classes/com/android/tools/test_config.properties')
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, 'w') as f:
        f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=in.dortavel.cec.app\n'
                % (manifest, apk))


main()
