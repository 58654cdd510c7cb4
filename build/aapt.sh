#!/bin/bash
# Resource step of the Maven build (run by antrun in generate-sources, after copy-dependencies put the AARs in
# target/aar). Unpacks each AAR, puts its classes in target/classes (and its jar in target/aar-x/jars for
# fast javac checks), runs Debian's aapt over the app's and the AARs' resources to make the R classes
# (target/generated-sources/r) and the resource APK (target/app.ap_), and writes Robolectric's
# test_config.properties so the tests run on those binary resources.
# Needs: apt-get install aapt android-framework-res unzip
set -euo pipefail
cd "$(dirname "$0")/.."
B=$PWD
T=$B/target
X=$T/aar-x
R=$T/generated-sources/r
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$X/jars" "$T/test-classes/com/android/tools"

res=()
[ -d src/main/res ] && [ -n "$(ls -A src/main/res)" ] && res+=(-S "$B/src/main/res")
pkgs=(com.qq.e com.matisse)
for aar in "$T"/aar/*.aar; do
    [ -e "$aar" ] || continue
    n=$(basename "$aar" .aar)
    d=$X/$n
    if [ ! -f "$d/.done" ] || [ "$aar" -nt "$d/.done" ]; then
        rm -rf "$d" && mkdir -p "$d" && unzip -q -o "$aar" -d "$d"
        # aapt 1 rejects the <id name=…/> shorthand of newer AARs.
        [ -d "$d/res" ] && find "$d/res" -path '*/values*' -name '*.xml' \
            -exec sed -i -E 's#<id( +name=)#<item type="id"\1#g; s#</id>#</item>#g' {} +
        i=0
        for j in "$d/classes.jar" "$d"/libs/*.jar; do
            [ -f "$j" ] || continue
            unzip -q -o "$j" -d "$T/classes" -x 'META-INF/*'
            cp "$j" "$X/jars/$n-$i.jar"; i=$((i + 1))
        done
        touch "$d/.done"
    elif [ ! -f "$T/classes/.aar-$n" ]; then
        for j in "$d/classes.jar" "$d"/libs/*.jar; do
            [ -f "$j" ] && unzip -q -o "$j" -d "$T/classes" -x 'META-INF/*'
        done
    fi
    touch "$T/classes/.aar-$n"
    [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs+=("$p")
done

assets=()
[ -d src/main/assets ] && [ -n "$(ls -A src/main/assets)" ] && assets=(-A "$B/src/main/assets")
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)
rm -rf "$R.new" && mkdir -p "$R.new"
aapt package -f -m --auto-add-overlay -M "$B/src/main/AndroidManifest.xml" "${res[@]}" "${assets[@]}" \
    -I "$FRAMEWORK" -J "$R.new" -F "$T/app.ap_.new" --extra-packages "$extra"
# Replace the old output only once aapt succeeded.
rm -rf "$R" && mv "$R.new" "$R" && mv "$T/app.ap_.new" "$T/app.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/app.ap_
android_custom_package=com.goodhelper.wifi
EOF
