#!/usr/bin/env bash
# Android build steps for Maven; run by exec-maven-plugin in generate-sources.
#   $1 = build directory (target)
# Input: every AAR of the project (direct, transitive, test scope), copied by maven-dependency-plugin to $1/aars/
# Output: $1/classes      <- each AAR's classes.jar (+ libs/*.jar) unzipped: javac, kotlinc and surefire see them
#         $1/generated-sources/r  <- R.java for the app package and for every library package (aapt --extra-packages)
#         $1/app.ap_      <- resource APK (app + all AAR res, compiled) that Robolectric loads (test_config.properties)
set -euo pipefail
cd "$(dirname "$0")/../.."
T=$1
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk   # Debian android-framework-res (API 29)
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r"


res=() pkgs=()
for aar in "$T"/aars/*.aar; do
  d="$T/aar/$(basename "$aar" .aar)"
  unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$T/classes"
  done
  if [ -d "$d/res" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done

# Make the unzipped AAR res/ acceptable to aapt v1 (AARs are built for aapt2):
#  - res/*-v30 and newer dirs dropped: they use framework resources > API 29 (default variants are used instead)
#  - <id name="x"/> -> <item type="id" name="x"/>
#  - <macro name="m">v</macro> (material >= 1.6): every @macro/m replaced by v, definitions removed
#  - <attr format="f" name="android:x"/> inside a styleable -> <attr name="android:x"/>
#  - <dimen name="x">30%</dimen> -> <item name="x" type="dimen">30%</item>
#  - forward references "@id/x" in layouts etc. -> "@+id/x"
#  - android:NAME attributes unknown to API 29 (e.g. android:lStar): the styleable slot stays (library code reads
#    R.styleable.X_android_NAME) as a local attr "android_NAME"; style items and XML attributes using it are dropped
find "$T"/aar/*/res -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])' -exec rm -rf {} +
find "$T"/aar/*/res -name '*.xml' -print0 | xargs -0 -r perl -0777 -i -pe '
  BEGIN { for (glob("'"$T"'/aar/*/res/values/values.xml")) { open my $h, "<", $_; local $/; my $s = <$h>;
          $m{$1} = $2 while $s =~ m{<macro name="([^"]+)">([^<]*)</macro>}g } }
  s{<id name=}{<item type="id" name=}g;
  s{\s*<macro name="[^"]+">[^<]*</macro>}{}g;
  s{\@macro/([\w.]+)}{$m{$1} // die "unknown macro $1"}ge;
  s{<attr format="[^"]*" name="(android:\w+)"}{<attr name="$1"}g;
  s{<dimen name="([^"]+)">([^<]*%)</dimen>}{<item name="$1" type="dimen">$2</item>}g;
  s{"\@id/}{"\@+id/}g unless $ARGV =~ m{/res/values};'
aapt dump resources "$FRAMEWORK" | sed -n 's/.* android:attr\/\([A-Za-z0-9_]*\):.*/\1/p' | sort -u > "$T/aar/framework-attrs.txt"
grep -rhoE '(name="|\s)android:[A-Za-z0-9_]+' "$T"/aar/*/res | cut -d: -f2 | sort -u \
  | comm -23 - "$T/aar/framework-attrs.txt" > "$T/aar/unknown-attrs.txt" || true
while read -r a; do
  find "$T"/aar/*/res -name '*.xml' -print0 | xargs -0 -r grep -lZ "android:$a\b" | xargs -0 -r sed -i -E \
    -e "s#<attr name=\"android:$a\"\s*/>#<attr format=\"reference|string|integer|boolean|color|float|dimension|fraction\" name=\"android_$a\"/>#g" \
    -e "/<item name=\"android:$a\"/d" \
    -e "s#\s+android:$a=\"[^\"]*\"##g"
done < "$T/aar/unknown-attrs.txt"

# One aapt run: app res first (highest priority), AAR res as overlays; R classes for the app and all libraries.
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -I "$FRAMEWORK" \
  -S src/main/res "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J "$T/generated-sources/r" \
  -F "$T/app.ap_"
