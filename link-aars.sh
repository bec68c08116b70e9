#!/bin/bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aars: their classes go into
# target/classes, and aapt links their res/ with the app's own into target/resources.ap_,
# writing R for the app and for each library package.
set -e
cd "$(dirname "$0")"
rm -rf target/aar target/generated-sources/r
mkdir -p target/aar target/classes target/generated-sources/r
res=()
packages=()
for aar in target/aars/*.aar; do
    dir=target/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d target/classes; fi
    if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
    packages+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml"))
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J target/generated-sources/r -F target/resources.ap_
