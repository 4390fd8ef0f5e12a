"""Kotlin compiler plugins are published for the embeddable compiler, whose IntelliJ classes are
relocated under org.jetbrains.kotlin.com.intellij; kotlin-maven-plugin runs the plain compiler. This
copies a plugin jar with those class references pointed back at com.intellij (constant pool rewrite)."""
import struct
import sys
import zipfile

OLD, NEW = b'org/jetbrains/kotlin/com/intellij/', b'com/intellij/'
OLD_DOT, NEW_DOT = b'org.jetbrains.kotlin.com.intellij.', b'com.intellij.'


def rewrite(data):
    count = struct.unpack('>H', data[8:10])[0]
    out, i, n = [data[:10]], 10, 1
    while n < count:
        tag = data[i]
        if tag == 1:
            length = struct.unpack('>H', data[i + 1:i + 3])[0]
            text = data[i + 3:i + 3 + length].replace(OLD, NEW).replace(OLD_DOT, NEW_DOT)
            out.append(bytes([1]) + struct.pack('>H', len(text)) + text)
            i += 3 + length
        else:
            size = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3, 17: 5, 18: 5, 19: 3, 20: 3}[tag]
            out.append(data[i:i + size])
            i += size
        n += 2 if tag in (5, 6) else 1
    out.append(data[i:])
    return b''.join(out)


with zipfile.ZipFile(sys.argv[1]) as src, zipfile.ZipFile(sys.argv[2], 'w', zipfile.ZIP_DEFLATED) as dst:
    for item in src.infolist():
        data = src.read(item.filename)
        dst.writestr(item, rewrite(data) if item.filename.endswith('.class') else data)
