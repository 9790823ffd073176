#!/usr/bin/env python3
"""Writes values/public.xml into a copy of the app's res/, pinning each resource that exists to
the id that unnamed/AppResources.java and unnamed/ResourceIds.java give it, so that R.x.y equals
the tables' value. aapt 1 needs attr as type 0x01, so attrs keep their entry number under type
0x01 and anims (0x01 in the tables) are left unpinned."""
import os, re, sys
from xml.sax.saxutils import quoteattr

res, tables = sys.argv[1], sys.argv[2:]
TYPES = {"Anim": None, "Attr": "attr", "Color2": "color", "Dimen": "dimen", "Drawable2": "drawable",
         "Id": "id", "Layout": "layout", "Mipmap": "mipmap", "StringRes": "string", "Style": "style",
         "IntegerRes": "integer", "Raw": "raw"}
ids = {}
for t in tables:
    kind = None
    for line in open(t, encoding="utf-8"):
        m = re.match(r"\s*public static final class (\w+)", line)
        if m:
            kind = TYPES.get(m.group(1))
            continue
        m = re.match(r"\s*public static (?:final )?int (\w+) = (0x[0-9a-fA-F]+|\d+);", line)
        if m and kind:
            v = int(m.group(2), 0)
            if kind == "attr":
                v = 0x7f010000 | (v & 0xffff)
            ids[(kind, m.group(1))] = v

have = {}
for d in sorted(os.listdir(res)):
    base = d.split("-")[0]
    path = os.path.join(res, d)
    for f in sorted(os.listdir(path)):
        text = open(os.path.join(path, f), encoding="utf-8", errors="replace").read() \
            if f.endswith(".xml") else ""
        for n in re.findall(r'@\+id/([\w.]+)', text) if base != "values" else ():
            have[("id", n.replace(".", "_"))] = n
        if base == "values":
            for tag, n in re.findall(r'<(string|color|dimen|style|integer|attr|bool|item)\b[^>]*\bname="([\w.]+)"', text):
                if tag == "item":
                    continue
                have[(tag, n.replace(".", "_"))] = n
            for n in re.findall(r'<item\b[^>]*type="id"[^>]*name="([\w.]+)"|<item\b[^>]*name="([\w.]+)"[^>]*type="id"', text):
                n = n[0] or n[1]
                have[("id", n)] = n
        elif base in ("layout", "drawable", "mipmap", "raw", "color", "anim"):
            have[(base, f.split(".")[0])] = f.split(".")[0]

lines = ['<?xml version="1.0" encoding="utf-8"?>', "<resources>"]
for (kind, key), name in sorted(have.items()):
    if (kind, key) in ids:
        lines.append('    <public type="%s" name=%s id="0x%08x"/>' % (kind, quoteattr(name), ids[(kind, key)]))
if not any('type="attr"' in l for l in lines):
    # aapt 1 wants attr as the first type: one pinned attr fixes it there.
    name = "bsb_min"
    os.makedirs(os.path.join(res, "values"), exist_ok=True)
    with open(os.path.join(res, "values", "public_attr.xml"), "w") as fh:
        fh.write('<resources><attr name="%s" format="float"/></resources>\n' % name)
    lines.append('    <public type="attr" name="%s" id="0x%08x"/>' % (name, ids[("attr", name)]))
lines.append("</resources>")
# aapt 1 takes a public id only when a values file defines it, not from a layout's @+id.
with open(os.path.join(res, "values", "public_ids.xml"), "w") as fh:
    fh.write("<resources>\n" + "".join('    <item type="id" name=%s/>\n' % quoteattr(n)
             for (kind, key), n in sorted(have.items()) if kind == "id") + "</resources>\n")
os.makedirs(os.path.join(res, "values"), exist_ok=True)
with open(os.path.join(res, "values", "public.xml"), "w") as fh:
    fh.write("\n".join(lines) + "\n")
