#!/usr/bin/env python3
"""The list command: compiles every .kt and .java file of src/main/java and stubs/ (but those named in
build/left-out.list), drops the files with errors until nothing drops, writes the errors per file to
target/list-errors.txt (the next gaps), prints a summary, and rewrites build/sources.list with what compiles.
Kotlin first: while kotlinc reports errors it writes nothing, so its failing files are dropped until it is
clean; then javac's failing files; then again, until a round drops nothing.
usage: python3 build/list.py [extra mvn args]
"""
import collections, os, re, subprocess, sys

base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
listed = os.path.join(base, 'target', 'listed-src')
ERR = re.compile(r'^\[ERROR\] (?:file://)?(/\S+?\.(?:kt|java))(?::\[?(\d+)[,:](\d+)\]?)?:? (.*)$')


def sources():
    left_out = set()
    path = os.path.join(base, 'build', 'left-out.list')
    if os.path.exists(path):
        with open(path) as f:
            left_out = {l.split('\t')[0].strip() for l in f if l.strip() and not l.startswith('#')}
    found = {}
    for root in ('src/main/java', 'stubs'):
        for d, _, files in os.walk(os.path.join(base, root)):
            for name in files:
                if name.endswith(('.kt', '.java')):
                    full = os.path.relpath(os.path.join(d, name), base)
                    if full not in left_out:
                        found[os.path.relpath(full, root)] = full
    return found


def strip(text):
    """The code without comments and string literals, so that only real references are read."""
    return re.sub(r'//[^\n]*|/\*.*?\*/|"(?:\\.|[^"\\\n])*"', ' ', text, flags=re.S)


def users(files):
    """For each file, the files that name it (by import, fully qualified, or by simple name in its own
    package): a file is dropped together with the files that use it, so that a round drops a whole chain."""
    by_name = collections.defaultdict(set)
    for rel in files:
        by_name[(os.path.dirname(rel).replace('/', '.'), os.path.basename(rel).split('.')[0])].add(rel)
    used_by = collections.defaultdict(set)
    for rel, full in files.items():
        with open(os.path.join(base, full), encoding='utf-8', errors='replace') as f:
            text = strip(f.read())
        pkg = os.path.dirname(rel).replace('/', '.')
        names = {(pkg, n) for n in re.findall(r'\b([A-Z]\w*)\b', text)}
        for q in re.findall(r'\b((?:[a-z_`][\w`]*\.)+[A-Z]\w*)', text):
            parts = q.replace('`', '').split('.')
            names.update(('.'.join(parts[:i]), parts[i]) for i in range(1, len(parts)))
        for key in names:
            for other in by_name.get(key, ()):
                if other != rel:
                    used_by[other].add(rel)
    return used_by


def compile_round(files, list_path):
    with open(list_path, 'w') as f:
        f.write(''.join(p + '\n' for p in sorted(files.values())))
    cmd = ['mvn', '-q', '-B', 'compile', '-Dsource.list=' + list_path, '-Dmaven.compiler.failOnError=false'] + sys.argv[1:]
    run = subprocess.run(cmd, cwd=base, capture_output=True, text=True)
    out = re.sub(r'\x1b\[[0-9;]*m', '', run.stdout)
    errors = collections.defaultdict(list)
    lines = out.splitlines()
    for i, line in enumerate(lines):
        m = ERR.match(line)
        if m and m.group(1).startswith(listed + '/'):
            rel = os.path.relpath(m.group(1), listed)
            error = '%s:%s %s' % (m.group(2), m.group(3), m.group(4))
            if i + 1 < len(lines) and lines[i + 1].strip().startswith('symbol:'):  # javac names it on the next line
                error += ' (' + ' '.join(lines[i + 1].split()) + ')'
            if error not in errors[rel]:  # maven prints kotlinc's errors twice
                errors[rel].append(error)
    if run.returncode and not errors:
        sys.exit(out[-5000:])
    return errors


def main():
    files = sources()
    total = len(files)
    list_path = os.path.join(base, 'target', 'all-sources.list')
    os.makedirs(os.path.dirname(list_path), exist_ok=True)
    report = {}
    used_by = users(files)
    rounds = 0
    while True:
        rounds += 1
        errors = compile_round(files, list_path)
        kt = {f for f in errors if f.endswith('.kt') and f in files}
        bad = kt or {f for f in errors if f in files}
        print('round %d: %d files, %d with errors' % (rounds, len(files), len(bad)), flush=True)
        if not bad:
            break
        todo = [(f, errors[f]) for f in bad]
        while todo:
            f, why = todo.pop()
            if f not in files:
                continue
            report[files.pop(f)] = why
            todo.extend((u, ['uses ' + f]) for u in used_by[f] if u in files)
    with open(os.path.join(base, 'build', 'sources.list'), 'w') as f:
        f.write(''.join(p + '\n' for p in sorted(files.values())))
    with open(os.path.join(base, 'target', 'list-errors.txt'), 'w') as f:
        for path in sorted(report):
            f.write(path + '\n' + ''.join('    ' + e + '\n' for e in report[path]))
    print('%d of %d files compile; the errors of the rest: target/list-errors.txt' % (len(files), total))


main()
