#!/usr/bin/env bash
# AAR support for a plain Maven build (no Android Gradle plugin).
#   aar.sh unpack <dir-of-.aar-files> <unpack-dir> <classes-dir>
#       unpacks each AAR into <unpack-dir>/<name>/ and puts its classes.jar (and libs/*.jar)
#       contents into <classes-dir>, which is on Maven's class path.
#   aar.sh aapt <unpack-dir> <AndroidManifest.xml> <app-res> <framework-res.apk> <gen-dir> <out.ap_> <extra-packages>
#       one Debian aapt run over the app's res/ and every AAR's res/: R.java for the app
#       package, the app's module packages (<extra-packages>) and each library package, and the resource apk.
set -euo pipefail
mode=$1; shift
case "$mode" in
unpack)
  files=$1; out=$2; classes=$3
  mkdir -p "$out" "$classes"
  classes=$(cd "$classes" && pwd)
  shopt -s nullglob
  for aar in "$files"/*.aar; do
    name=$(basename "$aar" .aar); dir="$out/$name"
    if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
      rm -rf "$dir"; mkdir -p "$dir"
      (cd "$dir" && jar xf "$aar")
      for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$j" ] && (cd "$classes" && jar xf "$j")
      done
      touch "$dir/.done"
    fi
  done
  rm -f "$classes/META-INF/MANIFEST.MF"
  ;;
aapt)
  aar_dir=$1; manifest=$2; app_res=$3; framework=$4; gen=$5; out=$6; app_extra=$7
  command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
  [ -f "$framework" ] || { echo "$framework missing: apt-get install -y android-framework-res" >&2; exit 1; }
  if [ -f "$out" ] && [ -d "$gen" ] && [ -z "$(find "$app_res" "$manifest" "$aar_dir" "$0" -newer "$out" -print -quit)" ]; then
    echo "aapt: resources up to date"; exit 0
  fi
  # AARs' res is written for aapt2 and API 31+; Debian's aapt is aapt1 against API 29. Edit the unpacked copies:
  #   <attr name="android:lStar"/> (API 31)       -> removed; R gets ColorStateListItem_android_lStar below
  #   <id name="x"/>                               -> <item type="id" name="x"/>
  #   <attr format="dimension" name="android:x"/>  -> <attr name="android:x"/>  (framework attrs take no format)
  #   layouts' forward references ="@id/x"         -> ="@+id/x"
  find "$aar_dir" -path '*/res/values*/*.xml' -exec sed -i -E \
    -e '/<attr name="android:lStar"\/>/d' \
    -e 's#<id name=#<item type="id" name=#g' -e 's#</id>#</item>#g' \
    -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' \
    -e 's#<attr (name="android:[^"]*") format="[^"]*"#<attr \1#g' {} +
  find "$aar_dir" -path '*/res/layout*/*.xml' -exec sed -i -e 's#="@id/#="@+id/#g' {} +
  args=(-S "$app_res")
  pkgs=()
  for lib in "$aar_dir"/*/; do
    lib=${lib%/}
    if [ -d "$lib/res" ] && [ -n "$(ls -A "$lib/res")" ]; then args+=(-S "$lib/res"); fi
    if [ -f "$lib/AndroidManifest.xml" ]; then
      p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$lib/AndroidManifest.xml" | head -1)
      if [ -n "$p" ]; then pkgs+=("$p"); fi
    fi
  done
  assets=()
  app_assets="$(dirname "$manifest")/assets"
  if [ -d "$app_assets" ]; then assets=(-A "$app_assets"); fi
  extra=$( (printf '%s\n' "${pkgs[@]}"; echo "$app_extra" | tr ':' '\n') | sort -u | paste -sd: -)
  rm -rf "$gen"; mkdir -p "$gen" "$(dirname "$out")"
  aapt package -f -m --auto-add-overlay \
    -M "$manifest" "${args[@]}" "${assets[@]}" -I "$framework" \
    -J "$gen" --extra-packages "$extra" -F "$out"
  # androidx.core's ColorStateListInflaterCompat reads ColorStateListItem_android_lStar: point it at the lStar attr
  find "$gen" -name R.java -exec sed -i -E \
    's#^( *public static final int ColorStateListItem_)lStar *= *([0-9]+);#&\n\1android_lStar = \2;#' {} +
  echo "aapt: $(( ${#args[@]} / 2 )) res dirs, R.java for $(echo "$extra" | tr ':' '\n' | wc -l) packages + app -> $out"
  ;;
*) echo "usage: aar.sh unpack|aapt ..." >&2; exit 2 ;;
esac
