#!/usr/bin/env bash
# Makes R for the app and every AAR package with Debian's aapt, puts each AAR's classes where javac
# and surefire see them, and writes the file through which Robolectric finds the app's resources.
# Run by Maven in generate-sources, after the AARs are copied into <target>/aar-files.
set -euo pipefail
target=${1:-target}
top=$(cd "$(dirname "$0")/.." && pwd)
cd "$top"
aars=$target/aars
res=$target/aar-res
gen=$target/generated-sources/r
rm -rf "$aars" "$res" "$gen"
for aar in "$target"/aar-files/*.aar; do
    mkdir -p "$aars/$(basename "$aar" .aar)"
    unzip -qo "$aar" -d "$aars/$(basename "$aar" .aar)"
done
mkdir -p "$res" "$gen" "$target/classes" "$target/test-classes/com/android/tools"

packages=()
resargs=()
for dir in "$aars"/*/; do
    name=$(basename "$dir")
    if [ -f "$dir/classes.jar" ]; then
        unzip -qo "$dir/classes.jar" -d "$target/classes" -x 'META-INF/*' > /dev/null 2>&1
    fi
    for jar in "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes" -x 'META-INF/*' > /dev/null 2>&1
    done
    if [ -f "$dir/AndroidManifest.xml" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        cp -r "$dir/res" "$res/$name"
        # aapt 1 reads neither <id name=""/>, nor a format on an android: attr in a styleable,
        # nor a layout's first use of an id written as @id/.
        find "$res/$name" -path '*/values*' -name '*.xml' -exec perl -0pi -e \
            's/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g;
             s/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="$1"/g;
             s/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="$1"/g' {} +
        find "$res/$name" -path '*/layout*' -name '*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
        resargs+=(-S "$res/$name")
    fi
done

extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -J "$gen" -M src/main/AndroidManifest.xml -S src/main/res \
    "${resargs[@]}" -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$extra" -F "$target/resources.ap_"

abs=$(cd "$target" && pwd)
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$abs/resources.ap_
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_custom_package=com.mirevex.tianmeiliveseller
EOF
