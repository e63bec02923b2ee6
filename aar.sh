#!/usr/bin/env bash
# Maven puts no AAR on a class path: this unpacks the AARs copied to target/aar-$1 into the
# class folder and, for main, links the app's and the AARs' resources with aapt into R and
# target/app.ap_, which Robolectric loads.
set -e
out=target/classes; [ "$1" = test ] && out=target/test-classes
mkdir -p "$out"; res=(); pkgs=()
for aar in target/aar-$1/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir"; unzip -q "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$out"
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
  [ -d "$dir/res" ] || continue
  # aapt 1 knows neither the <id name=…/> short form nor android:lStar (API 31)
  find "$dir/res" -name '*.xml' -exec sed -i -E 's/<id name=("[^"]*") *\/>/<item type="id" name=\1\/>/g; /android:lStar/d' {} +
  res+=(-S "$dir/res")
done
[ "$1" = main ] || exit 0
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J target/generated-sources/r -F target/app.ap_
