#!/bin/bash
# Compiles res/ with the AARs' resources: R.java for the app and each library, and the resource table.
set -e
t=$1
cd "$(dirname "$0")"
res=() pkgs=()
for a in "$t"/aar/*.aar; do
  d=${a%.aar}
  rm -rf "$d" && mkdir -p "$d" && unzip -qo "$a" -d "$d"
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
  [ -f "$d/classes.jar" ] && (mkdir -p "$t/classes" && cd "$t/classes" && unzip -qo "$d/classes.jar" -x 'META-INF/*')
done
mkdir -p "$t/generated-sources/r"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" \
  -J "$t/generated-sources/r" -F "$t/resources.ap_"
mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.meltavik.look
P
for a in "$t"/aar-test/*.aar; do
  [ -f "$a" ] || continue
  mkdir -p "$t/test-classes" && unzip -p "$a" classes.jar > "$t/aar-test.jar" && (cd "$t/test-classes" && unzip -qo ../aar-test.jar -x 'META-INF/*')
done
