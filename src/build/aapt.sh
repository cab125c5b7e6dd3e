#!/bin/bash
# Build step for the Android parts that Maven does not know: unpacks each aar library (its
# classes.jar onto the class path, its res/ for aapt), then compiles the app's resources together
# with the libraries' with Debian's aapt into R classes (the app's and each library's package) and
# the resource package that Robolectric reads through com/android/tools/test_config.properties.
set -e
target=$1
base=$(cd "$(dirname "$0")/../.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
out=$target/aar-unpacked
gen=$target/generated-sources/r
rm -rf "$out" "$gen"
mkdir -p "$out" "$gen" "$target/classes/com/android/tools"
res=(-S "$base/src/main/res")
packages=()
for aar in $(cd "$target/aar" && find . -name '*.aar' | sort); do
    dir=$out/${aar%.aar}
    mkdir -p "$dir"
    unzip -qo "$target/aar/$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$target/classes"
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${res[@]}" \
    -I "$framework" -J "$gen" --extra-packages "$extra" -F "$target/resources.ap_"
cat > "$target/classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.ixvafen.wowoshop
PROPS
