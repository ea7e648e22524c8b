#!/usr/bin/env bash
# Android build step for plain Maven (no Gradle, no Android SDK), run by exec-maven-plugin
# at generate-sources, after maven-dependency-plugin copied the AARs to target/aars/{main,test}.
#   1. unzips every AAR; puts its classes.jar (+ libs/*.jar) into target/classes
#      (test-scope AARs into target/test-classes), so javac/kotlinc/surefire see them;
#   2. patches AAR res/ that Debian's aapt (v1, API 29) cannot compile;
#   3. runs aapt: R.java -> target/generated-sources/r, resources -> target/android/resources.ap_
#      (the APK that Robolectric loads through com/android/tools/test_config.properties);
#   4. writes a small R.java for each AAR package whose inner classes extend the app's R classes.
set -euo pipefail

T=${1:-target}                                   # ${project.build.directory}
MANIFEST=src/main/AndroidManifest.xml
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
A=$T/android
GEN=$T/generated-sources/r
# the app's own modules whose code imports their R, and stand-ins with resources: each shares the app's ids
OWN_PACKAGES="com.airbnb.lottie com.garrilix.common com.garrilix.answer com.garrilix.walk com.ralrolio.common_business com.common.setting com.common.withdraw com.example.library_mvvm"

command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }

rm -rf "$A" "$GEN"
mkdir -p "$A/aar" "$A/aar-test" "$A/assets" "$GEN" "$T/classes" "$T/test-classes"

unpack() { # $1 = aar file, $2 = unzip dir, $3 = where its classes go
  local d=$2/$(basename "$1" .aar) j
  mkdir -p "$d"
  unzip -q -o "$1" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$3"; fi
  done
}
shopt -s nullglob
for f in "$T"/aars/main/*.aar; do unpack "$f" "$A/aar" "$T/classes"; done
for f in "$T"/aars/test/*.aar; do unpack "$f" "$A/aar-test" "$T/test-classes"; done

# --- make AAPT2-era library resources digestible for aapt v1 / framework API 29 ---
# android: attributes that AAR styleables list but API 29 lacks (android:lStar): drop now, alias in R later
aapt dump resources "$FRAMEWORK" | sed -n 's#.*spec resource 0x0101[0-9a-f]* android:attr/\([A-Za-z0-9_]*\):.*#\1#p' \
  | sort -u > "$A/framework-attrs.txt"
newer_attrs=$(cat "$A"/aar/*/res/values*/*.xml 2>/dev/null | grep -oE '<attr (format="[^"]*" )?name="android:[A-Za-z0-9_]+"' \
  | sed 's/.*android://; s/"$//' | sort -u | comm -23 - "$A/framework-attrs.txt")
for r in "$A"/aar/*/res; do
  rm -rf "$r"/*-v3[0-9]*                            # API 30+ only (android:lStar, system colors ...)
  macros=$(mktemp)                                  # <macro> (material 1.9): inline its value
  grep -h -o '<macro name="[^"]*">[^<]*</macro>' -r "$r" \
    | sed 's#<macro name="\([^"]*\)">\([^<]*\)</macro>#s|@macro/\1\\([<"]\\)|\2\\1|g#' > "$macros" || true
  find "$r" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<dimen name="([^"]*)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' \
    -e '/<macro name=/d'
  for x in $newer_attrs; do
    find "$r" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i "/<attr name=\"android:$x\"[^>]*\/>/d"
  done
  find "$r" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r sed -i 's#"@id/#"@+id/#g'
  if [ -s "$macros" ]; then grep -rl '@macro/' "$r" | xargs -r sed -i -f "$macros"; fi
  rm -f "$macros"
done

# --- aapt: app res first (wins), then every AAR's res as an overlay ---
args=(package -f -m --auto-add-overlay -M "$MANIFEST" -I "$FRAMEWORK" -J "$GEN" -F "$A/resources.ap_")
[ -d src/main/res ] && args+=(-S src/main/res)
args+=(-S stubs/res)                             # the stand-ins' own resources
for d in "$A"/aar/*/; do [ -d "$d/res" ] && args+=(-S "$d/res"); done
[ -d src/main/assets ] && cp -r src/main/assets/. "$A/assets/"
for d in "$A"/aar/*/assets; do cp -r "$d/." "$A/assets/"; done
args+=(-A "$A/assets")
aapt "${args[@]}"

# --- one R per AAR package, all fields inherited from the app's R (ids stay final in the app) ---
app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
app_r=$GEN/${app_pkg//.//}/R.java
sed -i 's/public static final class /public static class /' "$app_r"
for x in $newer_attrs; do   # e.g. ColorStateListItem_android_lStar = ColorStateListItem_lStar (core reads it)
  sed -i -E "s/^( *)public static final int ([A-Za-z0-9_]+)_$x = ([0-9]+);/&\n\1public static final int \2_android_$x = \3;/" "$app_r"
done
kinds=$(sed -n 's/.*public static class \([a-z]*\) {.*/\1/p' "$app_r")
{
  for m in "$A"/aar/*/AndroidManifest.xml; do
    sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1
  done
  echo "$OWN_PACKAGES" | tr ' ' '\n'
} | sort -u | while read -r pkg; do
  [ "$pkg" = "$app_pkg" ] && continue
  mkdir -p "$GEN/${pkg//.//}"
  {
    echo "package $pkg;"
    echo "public final class R {"
    for k in $kinds; do echo "  public static class $k extends $app_pkg.R.$k {}"; done
    echo "}"
  } > "$GEN/${pkg//.//}/R.java"
done
