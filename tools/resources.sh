#!/usr/bin/env bash
# Resource step of the build (run by Maven in generate-sources; argument: the packages whose R is wanted,
# colon-separated). Puts each unpacked AAR's classes into target/classes,
# links src/main/res and the AARs' res/ with Debian's aapt into R.java files and the resource apk that
# Robolectric reads, and writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
top=$(pwd)
t=target
mkdir -p $t/classes $t/test-classes/com/android/tools $t/generated-sources/r src/main/assets
packages="$1"
res=()
for a in $t/aar/*.aar; do
  d=$t/aar/$(basename "$a" .aar)
  rm -rf "$d" && unzip -qo "$a" classes.jar AndroidManifest.xml 'res/*' -d "$d" 2>/dev/null || true
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $t/classes
  if [ -d "$d/res" ]; then
    # Debian's aapt knows <item type="id"> only, not the newer <id> tag
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
    res+=(-S "$d/res")
    packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  fi
done
packages=$(tr ':' '\n' <<<"$packages" | sort -u | grep -v '^$' | paste -sd: -)
rm -rf $t/generated-sources/r && mkdir -p $t/generated-sources/r
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $t/generated-sources/r --extra-packages "$packages" -F $t/resources.ap_
app=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_merged_assets=$top/src/main/assets
android_resource_apk=$top/$t/resources.ap_
android_custom_package=$app
PROPS
