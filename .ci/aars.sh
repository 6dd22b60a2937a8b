#!/usr/bin/env bash
# Explodes AAR classes onto the class path; links all resources with aapt2 into R.java and resources.ap_.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target; X=$T/aars/x; R=$T/generated-sources/r
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$X" "$T/classes" "$T/test-classes/com/android/tools"
explode() { # aar dest: unzip once into X, then classes.jar + libs/*.jar into dest (once per dest)
  local n; n=$(basename "$1" .aar); local d=$X/$n
  if [ ! -f "$d/.done" ]; then rm -rf "$d"; mkdir -p "$d"; unzip -qo "$1" -d "$d"; touch "$d/.done"; fi
  [ -f "$2/.aar-$n" ] && return 0
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -qo "$j" -d "$2" -x module-info.class 'META-INF/versions/*' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/*.EC' 2>/dev/null || { r=$?; [ $r = 1 ] || [ $r = 11 ]; }
  done
  touch "$2/.aar-$n"
}
flats=(); pkgs=app
for a in "$T"/aars/main/*.aar; do
  explode "$a" "$T/classes"; d=$X/$(basename "$a" .aar)
  if [ -s "$d/R.txt" ] || [ -d "$d/res" ]; then
    pkgs+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  fi
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  if [ ! -f "$d/res.flata" ]; then
    rm -rf "$d/res2"; cp -r "$d/res" "$d/res2"
    { grep -rlZ 'android:lStar' "$d/res2" || true; } | xargs -0r sed -i '/android:lStar/d'
    aapt2 compile --dir "$d/res2" -o "$d/res.flata.tmp" && mv "$d/res.flata.tmp" "$d/res.flata"
  fi
  flats+=(-R "$d/res.flata")
done
for a in "$T"/aars/test/*.aar; do [ -f "$T/aars/main/$(basename "$a")" ] || explode "$a" "$T/test-classes"; done
rm -f "$T/app-res.flata"; aapt2 compile --dir src/main/res -o "$T/app-res.flata"
rm -rf "$R"; mkdir -p "$R"
A=(); [ -d src/main/assets ] && A=(-A src/main/assets)
aapt2 link -I "$FW" --manifest src/main/AndroidManifest.xml "${flats[@]}" -R "$T/app-res.flata" --auto-add-overlay \
  "${A[@]}" --extra-packages "$pkgs" --java "$R" -o "$T/resources.ap_"
# framework-res is API 29: lStar is gone, alias androidx.core's android_lStar to its app-attr twin
sed -i -E 's/^( *)public static final int ColorStateListItem_lStar *= *([0-9]+);/&\n\1public static final int ColorStateListItem_android_lStar=\2;/' "$R"/androidx/core/R.java
{ echo "android_merged_manifest=$PWD/src/main/AndroidManifest.xml"; echo "android_resource_apk=$T/resources.ap_"
  echo android_custom_package=com.pelvivex.slugit; [ -z "${A[*]}" ] || echo "android_merged_assets=$PWD/src/main/assets"
} > "$T/test-classes/com/android/tools/test_config.properties"
