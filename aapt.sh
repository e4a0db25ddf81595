#!/bin/bash
# Unpacks the library AARs onto the class paths, then makes R (for the app and for each library
# package) and the resource APK with aapt, and points Robolectric at them.
set -e
cd "$(dirname "$0")"
T=target
mkdir -p $T/aar-x $T/classes $T/test-classes $T/generated-sources/r $T/test-classes/com/android/tools
res=()
pkgs=()
for a in $T/aar/*.aar; do
  d=$T/aar-x/$(basename $a .aar)
  unzip -qo $a -d $d
  for j in $d/classes.jar $d/libs/*.jar; do [ -f $j ] && unzip -qo $j -d $T/classes; done
  [ -d $d/res ] && res+=(-S $d/res)
  pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml))
done
for a in $T/test-aar/*.aar; do
  unzip -p $a classes.jar > $T/aar-x/test.jar
  unzip -qo $T/aar-x/test.jar -d $T/test-classes
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages $(IFS=:; echo "${pkgs[*]}")
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.lornerex.appps.facepost
P
