#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks each AAR in target/aar, puts its classes.jar into
# target/classes, then links src/main/res with the AARs' res/ through Debian's aapt into
# target/generated-sources/r (R classes) and target/resources.ap_ (read by Robolectric).
set -euo pipefail
base=$1 target=$2
aars=$target/aar
mkdir -p "$target/classes" "$target/generated-sources/r"
args=() extra=()
for aar in "$aars"/*.aar; do
  d=${aar%.aar}
  if [ ! -d "$d" ]; then
    unzip -qo "$aar" -d "$d"
    # Debian's aapt knows <item type="id"> but not the newer <id> tag.
    [ -d "$d/res/values" ] && sed -i 's|<id name=|<item type="id" name=|g' "$d"/res/values/*.xml
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$target/classes" -x 'META-INF/*'
  fi
  [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -d "$d/res" ] && args+=(-S "$d/res")
  [ -n "$pkg" ] && extra+=("$pkg")
done
framework=/usr/share/android-framework-res/framework-res.apk
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${args[@]}" \
  -A "$base/src/main/assets" \
  -I "$framework" \
  --extra-packages "$(IFS=:; echo "${extra[*]}")" \
  -J "$target/generated-sources/r" \
  -F "$target/resources.ap_"
