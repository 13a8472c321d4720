"""Writes the README's "Not built yet" list from pom.xml's exclude list and a javac log.

Usage: python3 build/notbuilt.py COMPILE_LOG  (prints the Markdown list)
"""
import re
import sys

excl = sorted(re.findall(r'<exclude>(.*?)</exclude>', open('pom.xml').read()))
log = open(sys.argv[1]).read() if len(sys.argv) > 1 else ''
missing = {}
for m in re.finditer(r'src/main/java/(\S+?\.java):\[\d+,\d+\] (?:cannot find symbol\n\[ERROR\]\s+symbol:\s+(?:class|variable|method|interface) (\w+)|package ([\w.]+) does not exist)', log):
    missing.setdefault(m.group(1), [])
    name = m.group(2) or m.group(3)
    if name not in missing[m.group(1)]:
        missing[m.group(1)].append(name)
names = {f.rsplit('/', 1)[1][:-5] for f in excl}
for f in excl:
    why = missing.get(f)
    if not why:
        src = open('src/main/java/' + f).read()
        why = sorted(n for n in names if n != f.rsplit('/', 1)[1][:-5] and re.search(r'\b%s\b' % n, src))
        print('- `%s`: uses classes not built yet: %s' % (f, ', '.join(why[:8]) or 'see javac'))
    else:
        print('- `%s`: missing %s' % (f, ', '.join(why[:8]) + (', ...' if len(why) > 8 else '')))
