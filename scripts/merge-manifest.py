"""Merges the <application> entries and <uses-permission>s of library manifests into the app's."""
import re
import sys
import xml.etree.ElementTree as ET

A = '{http://schemas.android.com/apk/res/android}'
ET.register_namespace('android', A[1:-1])
ET.register_namespace('tools', 'http://schemas.android.com/tools')
app_manifest, out, libs = sys.argv[1], sys.argv[2], sys.argv[3:]
tree = ET.parse(app_manifest)
root = tree.getroot()
package = root.get('package')
application = root.find('application')
have = {(e.tag, e.get(A + 'name')) for e in list(root) + list(application)}
for lib in libs:
    text = open(lib, encoding='utf-8').read().replace('${applicationId}', package)
    lib_root = ET.fromstring(text)
    lib_package = lib_root.get('package')
    for e in lib_root.findall('uses-permission'):
        if ('uses-permission', e.get(A + 'name')) not in have:
            root.insert(0, e)
            have.add(('uses-permission', e.get(A + 'name')))
    lib_app = lib_root.find('application')
    for e in [] if lib_app is None else list(lib_app):
        name = e.get(A + 'name') or ''
        if name.startswith('.'):
            name = lib_package + name
            e.set(A + 'name', name)
        if (e.tag, name) not in have:
            application.append(e)
            have.add((e.tag, name))
tree.write(out, encoding='utf-8', xml_declaration=True)
