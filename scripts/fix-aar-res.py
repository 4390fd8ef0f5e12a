"""Rewrites an AAR's res/values*/*.xml (compiled for aapt2) into the forms that aapt 1 accepts:
<id name=".."/> becomes <item type="id" name=".."/>, a framework attribute re-declared with a format
loses the format, items naming attributes newer than API 29 (android:lStar) are dropped, and a layout's
forward reference to an id (@id/) declares it (@+id/)."""
import pathlib
import re
import sys

for f in pathlib.Path(sys.argv[1]).glob('values*/*.xml'):
    text = f.read_text(encoding='utf-8')
    new = re.sub(r'<id name="', '<item type="id" name="', text)
    new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', new)
    new = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', new)
    new = re.sub(r'\s*<item name="android:lStar"[^>]*>[^<]*</item>', '', new)
    new = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', new)
    if new != text:
        f.write_text(new, encoding='utf-8')
for f in pathlib.Path(sys.argv[1]).glob('layout*/*.xml'):
    text = f.read_text(encoding='utf-8')
    if '"@id/' in text:
        f.write_text(text.replace('"@id/', '"@+id/'), encoding='utf-8')
