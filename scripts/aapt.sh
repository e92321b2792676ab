#!/usr/bin/env bash
# Unpacks the AARs (classes into target/classes, test AARs into target/test-classes) and runs Debian's aapt:
# R.java for the app, for com.ralrirex.app_advertise and for each AAR package, and the resource apk for Robolectric.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -rf $t/aar-x $t/generated-sources/r
mkdir -p $t/aar-x $t/classes $t/test-classes $t/generated-sources/r
res=() pkgs=(com.ralrirex.app_advertise)
unpack() { # aar folder, classes folder
    for aar in "$1"/*.aar; do
        [ -e "$aar" ] || continue
        x=$t/aar-x/$(basename "$aar" .aar)
        unzip -qo "$aar" -d "$x"
        [ -f "$x/classes.jar" ] && unzip -qo "$x/classes.jar" -d "$2"
        if [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ]; then
            res+=(-S "$x/res")
            pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -n 1)")
        fi
    done
}
unpack $t/aar $t/classes
unpack $t/aar-test $t/test-classes
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m -J $t/generated-sources/r -M src/main/AndroidManifest.xml -A src/main/assets -S src/main/res \
    "${res[@]}" --auto-add-overlay --extra-packages "$extra" \
    -I /usr/share/android-framework-res/framework-res.apk -F $t/app.ap_
