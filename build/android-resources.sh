#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources (after maven-dependency-plugin
# copied every AAR to <builddir>/aar-files/{main,test}).
#  1. unpacks each AAR and its classes.jar (+ libs/*.jar) into <builddir>/classes (main)
#     or <builddir>/test-classes (test): Maven puts no AAR on a class path.
#  2. runs aapt once over the app's res and every main AAR's res: R.java for the app and
#     for each library package, plus the binary resource apk Robolectric loads.
# Usage: android-resources.sh <basedir> <builddir> <app-package> <min-sdk> <target-sdk>
set -euo pipefail
BASE=$1; OUT=$2; APP_PKG=$3; MIN_SDK=$4; TARGET_SDK=$5
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }

unpack() { # scope classes-dir
  local scope=$1 classes=$2 aar name dir
  mkdir -p "$classes"
  for aar in "$OUT/aar-files/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar); dir="$OUT/aar/$scope/$name"
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -d "$classes"; fi
    done
  done
}
unpack main "$OUT/classes"
unpack test "$OUT/test-classes"

# Resource dirs: the app's first (leftmost -S wins on a clash), then each library's.
args=(-S "$BASE/src/main/res"); pkgs=()
for dir in "$OUT"/aar/main/*/; do
  dir=${dir%/}
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then args+=(-S "$dir/res"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  # a library's R class is needed only if it declares resources (non-empty R.txt)
  if [ -n "$pkg" ] && [ -s "$dir/R.txt" ]; then pkgs+=("$pkg"); fi
done
if [ ${#pkgs[@]} -gt 0 ]; then
  args+=(--extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)")
fi
if [ -d "$BASE/src/main/assets" ]; then args+=(-A "$BASE/src/main/assets"); fi

gen="$OUT/generated-sources/r"; rm -rf "$gen"; mkdir -p "$gen"

aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK" \
  --min-sdk-version "$MIN_SDK" --target-sdk-version "$TARGET_SDK" \
  --custom-package "$APP_PKG" \
  "${args[@]}" \
  -J "$gen" -F "$OUT/resources.ap_"
