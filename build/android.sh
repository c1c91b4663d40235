#!/bin/sh
# Android build steps that Maven has no plugin for, run by the pom before compiling:
# 1. unpacks every AAR; its classes.jar (and libs/) go on the class path (target/classes, or
#    target/test-classes for the test-only androidx.test monitor);
# 2. puts the ffmpeg binary of Debian's ffmpeg package into the assets folder for this machine's
#    ABI, where an APK carries it (the app's loader installs it from there), beside the app's own
#    assets (src/main/assets);
# 3. Debian's aapt compiles the app's res/ with every library's res/ against Debian's
#    framework-res.apk: R classes for the app (final ids) and for each library package, and the
#    resource package Robolectric reads (target/android).
# usage: android.sh <folder of AARs> <target dir> <framework-res.apk>
set -e
aars=$1 target=$2 framework=$3
base=$(cd "$(dirname "$0")/.." && pwd)
out=$target/android
gen=$target/generated-sources/r
mkdir -p "$out/assets" "$gen" "$target/classes" "$target/test-classes"
libres="" packages=""
for aar in "$aars"/*.aar; do
    lib=${aar%.aar}
    rm -rf "$lib" && mkdir -p "$lib" && unzip -q -o "$aar" -d "$lib"
    classes=$target/classes
    case "$lib" in *androidx.test.*) classes=$target/test-classes ;; esac
    for jar in "$lib"/classes.jar "$lib"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes" -x 'META-INF/*'
    done
    [ "$classes" = "$target/test-classes" ] && continue
    [ -d "$lib/res" ] && libres="$libres -S $lib/res"
    if [ -s "$lib/R.txt" ]; then
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$lib/AndroidManifest.xml" | head -n 1)
        packages="$packages${packages:+:}$pkg"
    fi
done

case "$(uname -m)" in
    x86_64|i?86) abi=x86 ;;
    *) abi=armeabi-v7a ;;
esac
mkdir -p "$out/assets/$abi"
cp -R "$base/src/main/assets/." "$out/assets/"
cp "$(command -v ffmpeg)" "$out/assets/$abi/ffmpeg"

cp "$base/src/main/AndroidManifest.xml" "$out/AndroidManifest.xml"
aapt package -f -m --auto-add-overlay --extra-packages "$packages" \
    -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" $libres \
    -I "$framework" -A "$out/assets" -J "$gen" -F "$out/resources.ap_"
