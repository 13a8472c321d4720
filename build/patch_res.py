"""Mechanical patches that let Debian's aapt read newer AAR resources (see build/android.sh).

patch_res.py DIR        patches every res/ folder under DIR in place
patch_res.py --lstar R.java...  adds ColorStateListItem_android_lStar to the given R files
"""
import os
import re
import shutil
import sys


def patch_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr name="android:lStar"\s*/>', '', text)
    text = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', text)
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
    text = re.sub(r'<dimen name="([^"]+)">(-?[0-9.]+%)</dimen>',
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    return text


def patch_tree(root):
    macros = {}
    files = []
    for dirpath, dirnames, filenames in os.walk(root):
        for name in list(dirnames):
            m = re.search(r'-v(\d+)(-|$)', name)
            if m and int(m.group(1)) >= 30 and os.path.basename(dirpath) == "res":
                shutil.rmtree(os.path.join(dirpath, name))
                dirnames.remove(name)
        if "/res/" in dirpath + "/" and os.path.basename(os.path.dirname(dirpath)) == "res":
            files += [os.path.join(dirpath, f) for f in filenames if f.endswith(".xml")]
    for f in files:
        text = open(f, encoding="utf-8").read()
        for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
            macros[m.group(1)] = m.group(2).strip()
    for f in files:
        text = open(f, encoding="utf-8").read()
        new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
        new = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), new)
        if "/values" in f:
            new = patch_values(new)
        if "/layout" in f:
            new = new.replace('"@id/', '"@+id/')
        if new != text:
            open(f, "w", encoding="utf-8").write(new)


def patch_lstar(paths):
    for f in paths:
        text = open(f, encoding="utf-8").read()
        if "ColorStateListItem_android_lStar" in text:
            continue
        m = re.search(r'public static (final )?int ColorStateListItem_lStar\s*=\s*(\d+);', text)
        if m:
            text = text.replace(m.group(0), m.group(0) + "\n        public static final int ColorStateListItem_android_lStar = "
                                + m.group(2) + ";")
            open(f, "w", encoding="utf-8").write(text)


if __name__ == "__main__":
    if sys.argv[1] == "--lstar":
        patch_lstar(sys.argv[2:])
    else:
        patch_tree(sys.argv[1])
