#!/usr/bin/env bash
# Makes com.lanvatec.R and the R class of every AAR package with Debian's aapt, and puts each
# AAR's classes.jar on the class path by unpacking it into the classes folder.
# Arguments: folder of the AAR files, R source folder, classes folder, resource package (.ap_).
set -euo pipefail
aars=$1 rdir=$2 classes=$3 apk=$4
top=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$rdir" "$classes"
res=() pkgs=()
for a in "$aars"/*.aar; do
    d=${a%.aar}
    [ -d "$d" ] || unzip -qo "$a" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$classes" -x 'META-INF/*'
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        res+=(-S "$d/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M "$top/src/main/AndroidManifest.xml" -S "$top/src/main/res" "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" -J "$rdir" -F "$apk"
