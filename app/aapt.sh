#!/usr/bin/env bash
# Links the app's resources with those of every AAR (unpacked by ../android-libs) through Debian's
# aapt: R.java for the app and for each library package, and target/app.ap_ for Robolectric.
set -eu
out=${1:-target}
libs=../android-libs/target/aar
res=(-S ../src/main/res)
pkgs=()
for d in "$libs"/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && pkgs+=("$p")
done
mkdir -p "$out/generated-sources/r"
aapt package -f -m --auto-add-overlay \
  -I /usr/share/android-framework-res/framework-res.apk \
  -M ../src/main/AndroidManifest.xml "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J "$out/generated-sources/r" -F "$out/app.ap_"
