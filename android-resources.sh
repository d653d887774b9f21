#!/usr/bin/env bash
# Build step run by maven-antrun-plugin in generate-sources (see pom.xml):
#  1. unpacks each AAR that maven-dependency-plugin copied into target/aars, and its classes into
#     target/classes (the test-only AARs of Robolectric into target/test-classes);
#  2. runs Debian's aapt once over the app's resources and every AAR's resources, which makes R.java for
#     the app and each library package (so their ids agree) and the resource apk that Robolectric reads.
# Usage: android-resources.sh <target dir> <framework-res.apk>
set -euo pipefail
target=$1 framework=$2
aars=$target/aar
mkdir -p "$aars" "$target/classes" "$target/test-classes" "$target/generated-sources/r"
resdirs=() packages=()
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$aars/$name
  case $name in monitor-*|espresso-idling-resource-*) classes=$target/test-classes ;; *) classes=$target/classes ;; esac
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && (cd "$classes" && jar xf "$jar")
    done
    # aapt v1 does not know aapt2's <id name="x"/> shorthand
    find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} + 2>/dev/null || true
  fi
  [ "$classes" = "$target/classes" ] || continue
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then resdirs+=(-S "$dir/res"); fi
  if [ -f "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" \
  -S src/main/res "${resdirs[@]}" --extra-packages "$extra" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
