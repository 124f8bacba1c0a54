#!/usr/bin/env bash
# Called by the pom (antrun, generate-sources) after maven-dependency-plugin copied
# the AARs to target/aar/main (compile scope) and target/aar/test (test scope).
#  1. unpacks each AAR; its classes.jar (+ libs/*.jar) goes into target/classes
#     (main) or target/test-classes (test), since Maven puts no AAR on a class path;
#  2. runs Debian's aapt over the app's res + every library res dir: R.java for the
#     app and each library package, and the binary resource apk target/resources.ap_;
#  3. writes Robolectric's com/android/tools/test_config.properties.
# usage: aar-prep.sh <basedir> <build dir> <app package>
set -euo pipefail
base=$1; target=$2; pkg=$3
framework=/usr/share/android-framework-res/framework-res.apk
JAR="${JAVA_HOME:+$JAVA_HOME/bin/}jar"
res_args=(); extra=()
for scope in main test; do
  out="$target/classes"
  if [ "$scope" = test ]; then out="$target/test-classes"; fi
  mkdir -p "$out"
  for aar in "$target/aar/$scope"/*.aar; do
    if [ ! -f "$aar" ]; then continue; fi
    d="${aar%.aar}"; rm -rf "$d"; mkdir -p "$d"
    (cd "$d" && "$JAR" xf "$aar")
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then (cd "$out" && "$JAR" xf "$j"); fi
    done
    if [ "$scope" = main ]; then
      if [ -d "$d/res" ]; then res_args+=(-S "$d/res"); fi
      p=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p')
      if [ -n "$p" ]; then extra+=("$p"); fi
    fi
  done
  rm -f "$out/META-INF/MANIFEST.MF"
done
pkg_args=()
if [ ${#extra[@]} -gt 0 ]; then pkg_args=(--extra-packages "$(IFS=:; echo "${extra[*]}")"); fi
gen="$target/generated-sources/r"; mkdir -p "$gen"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  -S "$base/src/main/res" "${res_args[@]}" "${pkg_args[@]}" \
  -J "$gen" -F "$target/resources.ap_"
cfg="$target/test-classes/com/android/tools"; mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=$pkg
PROPS
