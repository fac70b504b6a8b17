#!/usr/bin/env bash
# Unpacks the AARs' classes onto the class paths and compiles the app's and the libraries' resources
# with aapt into R classes and the resource apk that Robolectric loads. Argument: the target folder.
set -euo pipefail
T=$1
cd "$(dirname "$0")/.."
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
# The AARs' assets (PdfBox's font metrics, glyph lists, CMaps) merge with the app's, which win.
rm -rf "$T/assets" && mkdir "$T/assets"
res=() pkgs=()
for a in "$T"/aar/*.aar; do
  d=${a%.aar}
  [ "$d" -nt "$a" ] || { rm -rf "$d"; unzip -qo "$a" -d "$d"; }
  out=classes; [[ $d == */monitor || $d == */espresso-idling-resource ]] && out=test-classes
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/$out"
  # Debian's aapt reads no <id name=".."/> tags (newer AARs use them): they become <item type="id">.
  [ -d "$d/res" ] && { grep -rlE '<id name=' "$d/res" | xargs -r sed -i -E 's|<id name="([^"]*)"[[:space:]]*/>|<item type="id" name="\1"/>|g' || true; res+=(-S "$d/res"); }
  [ -d "$d/assets" ] && cp -r "$d/assets/." "$T/assets"
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
pkgs+=(com.karumi.dexter)
[ -d src/main/assets ] && cp -r src/main/assets/. "$T/assets"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A "$T/assets" \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$T/resources.apk"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$T/assets
android_custom_package=com.as.digital.signaturemaker.docusing
PROPS
