#!/usr/bin/env bash
# Build step (generate-sources): unpacks the AARs that Maven copied into target/aar (main) and
# target/aar-test (test only), and runs aapt over src/main/res plus every AAR's res to write the R
# sources (target/generated-sources/r) and target/resources.ap_ that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  export DEBIAN_FRONTEND=noninteractive
  apt-get update -qq && apt-get install -y -qq aapt android-framework-res >/dev/null
fi
T=target; X=$T/aar-x
rm -rf "$X" "$T/generated-sources/r"; mkdir -p "$X" "$T/classes" "$T/test-classes" "$T/generated-sources/r"
RES=(); PKGS=(cn.mc.module.calendar cn.mc.module.event cn.mc.module.festival cn.mc.module.home cn.mc.module.login
  cn.mc.module.lottery cn.mc.module.memo cn.mc.module.news cn.mc.module.newstock cn.mc.module.personal
  cn.mc.module.theme cn.mc.module.weather com.elrolia.basic com.mc.module.customcard com.luck.picture.lib)
unpack() { # $1 aar, $2 classes dir
  local d="$X/$(basename "$1" .aar)"; mkdir -p "$d"; unzip -qo "$1" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qqo "$j" -d "$2" -x 'META-INF/*'; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    RES+=(-S "$d/res")
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
}
for a in $T/aar/*.aar; do unpack "$a" $T/classes; done
for a in $T/aar-test/*.aar; do [ -f "$T/aar/$(basename "$a")" ] || unpack "$a" $T/test-classes; done
mkdir -p src/main/assets
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_ \
  --extra-packages "$(IFS=:; echo "${PKGS[*]}")"
rm -f $T/generated-sources/r/cn/mc/mcxt/Manifest.java
