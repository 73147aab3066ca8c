#!/usr/bin/env bash
# Compiles the app's resources and those of each unpacked AAR with aapt2, links them (and the app's assets) against Debian's
# framework-res.apk into R.java (for in.rebase.app and every library package) and a resource APK,
# compiles the libraries' R classes, and points Robolectric at that APK and the manifest through
# com/android/tools/test_config.properties.
# Arguments: project dir, folder of unpacked AARs, R.java output folder, build folder.
set -euo pipefail
base=$1 aars=$2 rdir=$3 build=$4
framework=/usr/share/android-framework-res/framework-res.apk
work=$build/res
mkdir -p "$work" "$rdir" "$build/test-classes/com/android/tools"
overlays=() packages=()
for dir in "$aars"/*/; do
  name=$(basename "$dir")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    [ "$work/$name.zip" -nt "$dir/res" ] || aapt2 compile --dir "$dir/res" -o "$work/$name.zip"
    overlays+=(-R "$work/$name.zip")
  fi
  if [ -f "$dir/AndroidManifest.xml" ]; then
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$package" ] && packages+=("$package")
  fi
done
aapt2 compile --dir "$base/src/main/res" -o "$work/app.zip"
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt2 link -o "$work/resources.ap_" -I "$framework" --manifest "$base/src/main/AndroidManifest.xml" \
  -A "$base/src/main/assets" --java "$rdir" --stable-ids "$base/src/main/stable-ids.txt" --auto-add-overlay --no-version-vectors --extra-packages "$extra" \
  "${overlays[@]}" -R "$work/app.zip"
# Every R class is compiled here, straight into the class folder: javac's exclude lists name tree
# folders such as com/google/**, android/** and in/rebase/app/**, which would drop the R classes of
# those packages too. The libraries' R sources are then removed; in.rebase.app's R stays a source for
# kotlinc (and for javac, which may compile it again). All of them hold the same symbols, so they are
# compiled again only when the app's R changes.
find "$rdir" -name R.java > "$work/all-r.txt"
stamp=$(md5sum < "$rdir/in/rebase/app/R.java")
if [ "$stamp" != "$(cat "$work/r.stamp" 2>/dev/null)" ] || [ ! -f "$build/classes/in/rebase/app/R.class" ] \
    || [ ! -f "$build/classes/androidx/appcompat/R.class" ]; then
  javac -nowarn -encoding UTF-8 --release 17 -d "$build/classes" @"$work/all-r.txt"
  echo "$stamp" > "$work/r.stamp"
fi
grep -v "^$rdir/in/rebase/app/" "$work/all-r.txt" | xargs rm -f
cat > "$build/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$work/resources.ap_
android_custom_package=in.rebase.app
PROPS
