#!/usr/bin/env bash
# Run by Maven in generate-sources, after copy-dependencies has put the AARs in target/aar/<scope>.
# Maven puts no AAR on a class path: this unzips each one and puts its classes.jar on the class
# paths (test scope in target/test-aar-classes, which surefire adds; in test-classes surefire would
# scan them for tests). Then Debian's aapt links the app's res with the libraries' res into R.java
# for the app and each library package, and into the resource package (with the assets) that
# Robolectric loads, named in test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
target=target
res=()
for aar in "$target"/aar/*/*.aar; do
    unpacked="$target/aar-unpacked/$(basename "$aar" .aar)"
    rm -rf "$unpacked"
    mkdir -p "$unpacked"
    unzip -qo "$aar" -d "$unpacked"
    classes="$target/classes"
    [ "$(basename "$(dirname "$aar")")" = test ] && classes="$target/test-aar-classes"
    mkdir -p "$classes"
    if [ -f "$unpacked/classes.jar" ]; then unzip -qo "$unpacked/classes.jar" -d "$classes"; fi
    if [ -d "$unpacked/res" ]; then res+=(-S "$unpacked/res"); fi
done
mkdir -p "$target/generated-sources/r" "$target/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" -A src/main/assets \
    -J "$target/generated-sources/r" \
    --extra-packages android.support.v7.appcompat:android.support.constraint:android.support.coordinatorlayout:android.support.compat \
    -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$PWD/$target/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.obralia.booze
PROPS
