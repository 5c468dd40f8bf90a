#!/bin/sh
# Makes R.java (for the app and for the library packages whose classes read their own R) and the
# resource APK that Robolectric loads, with Debian's aapt, from src/main and the unpacked AARs.
#   build-resources.sh <src/main> <folder of unpacked AARs> <output folder>
set -e
main="$1"; aars="$2"; out="$3"
libraries=""; packages=""
for aar in "$aars"/*; do
    if [ -d "$aar/res" ]; then libraries="$libraries -S $aar/res"; fi
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
    if [ -n "$package" ]; then packages="$packages$package\n"; fi
done
mkdir -p "$out/r"
aapt package -f -m --auto-add-overlay -M "$main/AndroidManifest.xml" -S "$main/res" $libraries \
    -A "$main/assets" -I /usr/share/android-framework-res/framework-res.apk -J "$out/r" \
    --extra-packages "$(printf "$packages" | sort -u | paste -sd:)" -F "$out/resources.ap_"
