#!/usr/bin/env bash
# Build step (run by Maven in `initialize`): unpacks the AARs copied to target/aar-files, puts their classes
# on the class path, merges their manifests into the app's, and links src/main/res with
# every AAR's res through Debian's aapt against the API 29 framework: R.java for the app and for each
# library package, and the resource apk and test_config.properties that Robolectric reads.
set -euo pipefail
target=$1; framework=$2
root=$(cd "$(dirname "$0")/.." && pwd)
aars=$target/aars; gen=$target/generated-sources/r; out=$target/android
mkdir -p "$aars" "$target/classes" "$target/aar-classes" "$target/test-classes/com/android/tools" "$gen" "$out"

for f in "$target"/aar-files/*.aar; do
  d=$aars/$(basename "$f" .aar)
  [ -d "$d" ] && continue
  unzip -qo "$f" -d "$d"
  if unzip -p "$d/classes.jar" 2>/dev/null | grep -ac 'android/support/v4/' >/dev/null; then
    python3 "$root/scripts/rewrite-class-refs.py" "$d/classes.jar" "$d/classes-x.jar" jetify
    mv "$d/classes-x.jar" "$d/classes.jar"
  fi
done

res_args=(-S "$root/src/main/res"); pkgs=(); manifests=()
for d in "$aars"/*/; do
  d=${d%/}
  for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$target/aar-classes"; done
  [ -f "$d/AndroidManifest.xml" ] || continue
  manifests+=("$d/AndroidManifest.xml")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    python3 "$root/scripts/fix-aar-res.py" "$d/res"
    res_args+=(-S "$d/res")
  fi
  [ -n "$p" ] && pkgs+=("$p")
done

# javac and the tests find them in target/classes; Kotlin in target/aar-classes (it does not read
# classes from its own output directory).
cp -r "$target/aar-classes/." "$target/classes/"

python3 "$root/scripts/merge-manifest.py" "$root/src/main/AndroidManifest.xml" "$out/AndroidManifest.xml" "${manifests[@]}"

extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx com.belbera.yb_game | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$out/AndroidManifest.xml" "${res_args[@]}" -I "$framework" \
  -J "$gen" --extra-packages "$extra" -F "$out/resources.ap_"

mkdir -p "$out/assets"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$out/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_merged_assets=$out/assets
android_custom_package=com.belbera.yb_game
PROPS
