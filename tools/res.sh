#!/bin/bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aar (their classes into target/classes),
# then runs aapt over the app's res/ and theirs: R.java to target/generated-sources/r, resources to
# target/resources.ap_, and writes Robolectric's test_config.properties. Test-only AARs (target/aar-test)
# give their classes to target/test-classes.
# With an argument DIR it only writes R.java under DIR (for tools/check.sh).
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
res=() pkgs=()
for aar in "$T"/aar/*.aar; do
  name=$(basename "$aar" .aar); d=$T/aar-x/$name
  if [ ! -d "$d" ]; then
    mkdir -p "$d" "$T/classes"; unzip -qo "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && { unzip -qo "$j" -d "$T/classes" -x 'META-INF/*' >/dev/null 2>&1 || [ $? = 11 ]; }
    done
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
for aar in "$T"/aar-test/*.aar; do
  name=$(basename "$aar"); d=$T/aar-x/test-${name%.aar}
  [ -e "$T/aar/$name" ] || [ -d "$d" ] || { mkdir -p "$d" "$T/test-classes"; unzip -qo "$aar" classes.jar -d "$d" &&
    { unzip -qo "$d/classes.jar" -d "$T/test-classes" -x 'META-INF/*' >/dev/null 2>&1 || [ $? = 11 ]; }; }
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt_args=(-f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets
  --extra-packages "$extra" -I /usr/share/android-framework-res/framework-res.apk)
if [ $# -gt 0 ]; then mkdir -p "$1"; aapt package "${aapt_args[@]}" -J "$1"; exit; fi
mkdir -p "$T/generated-sources/r" "$T/test-classes/com/android/tools"
aapt package "${aapt_args[@]}" -J "$T/generated-sources/r" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=cn.zalmera.app
PROPS
