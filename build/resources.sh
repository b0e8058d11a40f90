#!/usr/bin/env bash
# Builds the app's resources with Debian's aapt (run by Maven in generate-sources):
# the AARs' classes go to target/classes, R is written for the app, every AAR package, vip.qqf.system
# and the code's packages that use R; Robolectric reads the .ap_ through test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
top=$PWD
t=$top/target
gen=$t/generated-sources/r
mkdir -p "$t/classes"
res=()
pkgs=(vip.qqf.system syvozo.hncvfep3.mayr7 torritec.hseynylnxl7.vyvqkqdv6 torritec.ypsxx8.bupjhteer7)
for a in "$t"/aar/*.aar; do
    d=${a%.aar}/
    rm -rf "$d" && mkdir -p "$d" && (cd "$d" && jar xf "$a")
    for j in "$d"classes.jar "$d"libs/*.jar; do
        [ -f "$j" ] && (cd "$t/classes" && jar xf "$j")
    done
    if [ -d "$d"res ]; then
        # aapt 1 does not know the short form <id name="x"/>
        find "$d"res -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
        res+=(-S "${d}res")
    fi
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"AndroidManifest.xml | head -n 1)")
done
rm -rf "$t/classes/META-INF" "$gen"
mkdir -p "$gen"
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" "${assets[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$gen" -F "$t/resources.ap_" \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/resources.ap_
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_custom_package=taurus.banana.charge
PROPS
