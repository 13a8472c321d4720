#!/usr/bin/env bash
# Android build steps Maven lacks: unpack the AARs onto the class path, patch their resources for
# Debian's aapt, merge the library manifests into the app's and link every resource with aapt into
# R.java files and target/resources.ap_ (the apk Robolectric reads).
# Usage: build/android.sh <manifest-merger class path> <app package> <R package> <min sdk> <target sdk>
set -euo pipefail
cd "$(dirname "$0")/.."
MERGER_CP=$1 APP_PKG=$2 R_PKG=$3 MIN_SDK=$4 TARGET_SDK=$5
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/aar $T/generated-sources/r
stamp=$T/aar/.stamp
if [ ! -f $stamp ] || [ -n "$(find $T/aars src/main/res src/main/AndroidManifest.xml src/main/assets -newer $stamp 2>/dev/null | head -1)" ]; then
  rm -rf $T/aar/* $T/generated-sources/r/*
  resdirs=() pkgs=() libs=()
  for aar in $T/aars/*.aar; do
    name=$(basename "$aar" .aar); d=$T/aar/$name
    mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d $T/classes
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d $T/classes; done
    libs+=("$d/AndroidManifest.xml")
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      resdirs+=(-S "$d/res")
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
  done
  python3 build/patch_res.py $T/aar
  libs_arg=$(IFS=:; echo "${libs[*]}")
  java -cp "$MERGER_CP" com.android.manifmerger.Merger --main src/main/AndroidManifest.xml --libs "$libs_arg" \
    --property PACKAGE=$APP_PKG --property MIN_SDK_VERSION=$MIN_SDK --property TARGET_SDK_VERSION=$TARGET_SDK \
    --out $T/AndroidManifest.xml > $T/merger.log 2>&1 || { cat $T/merger.log; exit 1; }
  extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx "$R_PKG" | paste -sd:)
  aapt package -f --auto-add-overlay --no-crunch -m -J $T/generated-sources/r -M $T/AndroidManifest.xml \
    -S src/main/res "${resdirs[@]}" -A src/main/assets -I $FRAMEWORK --custom-package $R_PKG \
    --extra-packages "$extra" -F $T/resources.ap_ 2>&1 | grep -v -e 'has no default translation' -e '^ *$' || true
  [ -f $T/resources.ap_ ] || { echo "aapt failed"; exit 1; }
  # core 1.7+ declares android:lStar, which this aapt doesn't know: alias its index
  find $T/generated-sources/r -name R.java -print0 | xargs -0 python3 build/patch_res.py --lstar
  touch $stamp
fi
