#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts the AARs' classes on the class path,
# makes R with Debian's aapt (ids pinned from unnamed/AppResources and unnamed/ResourceIds)
# and tells Robolectric where the resources are.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r $T/aar-x
res_args=() pkgs=()
for scope in main test; do
  for aar in $T/aar/$scope/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar); dir=$T/aar-x/$name
    if [ ! -d "$dir" ]; then mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"; fi
    if [ $scope = main ] || [ ! -e $T/aar/main/$name.aar ]; then
      out=$T/classes; [ $scope = test ] && out=$T/test-classes
      [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d $out
      if [ $scope = main ] && [ -d "$dir/res" ]; then
        res_args+=(-S "$dir/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
      fi
    fi
  done
done
rm -rf $T/app-res; cp -r src/main/res $T/app-res
python3 scripts/public_xml.py $T/app-res src/main/java/unnamed/AppResources.java src/main/java/unnamed/ResourceIds.java
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S $T/app-res "${res_args[@]}" \
  --extra-packages "$extra" --custom-package unnamed -I $FW $( [ -d src/main/assets ] && echo -A src/main/assets) \
  -J $T/generated-sources/r -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=unnamed
PROPS
