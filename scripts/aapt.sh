#!/usr/bin/env bash
# Runs in generate-sources, after maven-dependency-plugin has copied every AAR to target/aar/<artifactId>.aar.
# 0. each AAR is unzipped into target/aar/<artifactId>/
# 1. aapt (v1, Debian) compiles src/main/res + every AAR's res into target/resources.ap_ (read by Robolectric)
#    and writes R.java for the app package and for every AAR's package into target/generated-sources/aapt.
# 2. every AAR's classes.jar (and libs/*.jar) is extracted into target/classes, so that kapt, kotlinc,
#    javac and surefire see it (Maven itself never puts an AAR on a class path).
set -euo pipefail
cd "$(dirname "$0")/.."

FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f "$FRAMEWORK" ]; then
  echo "aapt.sh: needs Debian's aapt and android-framework-res: apt-get install -y aapt android-framework-res" >&2
  exit 1
fi

GEN=target/generated-sources/aapt
mkdir -p "$GEN" target/classes
args=(-S src/main/res)
pkgs=()
for file in target/aar/*.aar; do
  aar=${file%.aar}
  rm -rf "$aar" && unzip -qo "$file" -d "$aar"
  if [ -d "$aar/res" ]; then
    # aapt v1 does not know the short form <id name="x"/> that newer AARs (lifecycle >= 2.3) use
    find "$aar/res" -path '*/values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
    args+=(-S "$aar/res")
  fi
  # every library gets an R class (holding all ids), whether or not it has resources of its own
  pkgs+=("$(grep -o 'package="[^"]*"' "$aar/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  for jar in "$aar/classes.jar" "$aar"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d target/classes; fi
  done
done
if [ -d src/main/assets ]; then args+=(-A src/main/assets); fi

aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -I "$FRAMEWORK" \
  "${args[@]}" \
  --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)" \
  -J "$GEN" \
  -F target/resources.ap_
