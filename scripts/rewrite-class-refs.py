"""Copies a jar with the class names in its class files' constant pools rewritten, prefix by prefix:
  rewrite-class-refs.py in.jar out.jar unshade   Kotlin compiler plugins are published for the
      embeddable compiler (IntelliJ classes relocated under org.jetbrains.kotlin.com.intellij), while
      kotlin-maven-plugin runs the plain compiler: point them back at com.intellij.
  rewrite-class-refs.py in.jar out.jar jetify    an AAR still built against the support library
      (SmartRefreshLayout): point it at the AndroidX classes, as the Android build's jetifier does."""
import struct
import sys
import zipfile

MAPS = {
    'unshade': [('org/jetbrains/kotlin/com/intellij/', 'com/intellij/')],
    'jetify': [
        ('android/support/annotation/', 'androidx/annotation/'),
        ('android/support/v4/view/ViewPager', 'androidx/viewpager/widget/ViewPager'),
        ('android/support/v4/view/', 'androidx/core/view/'),
        ('android/support/v4/content/', 'androidx/core/content/'),
        ('android/support/v4/widget/', 'androidx/core/widget/'),
        ('android/support/v7/widget/RecyclerView', 'androidx/recyclerview/widget/RecyclerView'),
    ],
}
SIZES = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3, 17: 5, 18: 5, 19: 3, 20: 3}


def rewrite(data, pairs):
    count = struct.unpack('>H', data[8:10])[0]
    out, i, n = [data[:10]], 10, 1
    while n < count:
        tag = data[i]
        if tag == 1:
            length = struct.unpack('>H', data[i + 1:i + 3])[0]
            text = data[i + 3:i + 3 + length]
            for old, new in pairs:
                text = text.replace(old, new)
            out.append(bytes([1]) + struct.pack('>H', len(text)) + text)
            i += 3 + length
        else:
            out.append(data[i:i + SIZES[tag]])
            i += SIZES[tag]
        n += 2 if tag in (5, 6) else 1
    out.append(data[i:])
    return b''.join(out)


src_jar, dst_jar, kind = sys.argv[1:4]
pairs = []
for old, new in MAPS[kind]:
    pairs += [(old.encode(), new.encode()), (old.replace('/', '.').encode(), new.replace('/', '.').encode())]
with zipfile.ZipFile(src_jar) as src, zipfile.ZipFile(dst_jar, 'w', zipfile.ZIP_DEFLATED) as dst:
    for item in src.infolist():
        data = src.read(item.filename)
        dst.writestr(item, rewrite(data, pairs) if item.filename.endswith('.class') else data)
