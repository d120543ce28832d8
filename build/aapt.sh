#!/bin/bash
# Build step (exec-maven-plugin, generate-sources): unpacks the AARs Maven resolved, puts their classes
# into target/classes (target/test-classes for test-only ones) and compiles the resources with Debian's
# aapt into R classes and the resource table Robolectric loads.
set -euo pipefail
base=$1
t=$base/target
mkdir -p "$t/aars" "$t/classes" "$t/test-classes" "$t/generated-sources/aapt" "$t/aapt"
IFS=: read -ra main <<< "$(cat "$t/aars-main.txt")"
IFS=: read -ra all <<< "$(cat "$t/aars-test.txt")"
res=() pkgs=()
unpack() { # aar, classes dir
  local d=$t/aars/$(basename "$1" .aar)
  if [ ! -d "$d" ]; then mkdir -p "$d"; unzip -q -o "$1" -d "$d"; fi
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$2" -x 'META-INF/*'
  done
  echo "$d"
}
for a in "${main[@]}"; do
  [ -n "$a" ] || continue
  d=$(unpack "$a" "$t/classes")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
for a in "${all[@]}"; do
  [ -n "$a" ] || continue
  case " ${main[*]} " in *" $a "*) continue;; esac
  unpack "$a" "$t/test-classes" > /dev/null
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/aapt" \
  ${extra:+--extra-packages "$extra"} --output-text-symbols "$t/aapt" -F "$t/aapt/resources.ap_"
