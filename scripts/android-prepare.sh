#!/usr/bin/env bash
# Run by Maven at `initialize`: puts the classes of the AARs that maven-dependency-plugin copied
# into target/aars on the class paths (main ones in target/classes, test-only ones in
# target/test-classes), compiles the app's resources with Debian's aapt against the libraries'
# resources, and tells Robolectric where the manifest and the resource table are.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/aar" "$T/aar-res" "$T/generated-sources/r"

res_args=()
packages=()
unpack() { # $1: the folder of AARs, $2: where their classes go
  for aar in "$1"/*.aar; do
    local name d
    name=$(basename "$aar" .aar)
    d=$T/aar/$name
    [ "$2" != "$T/classes" ] && [ -f "$T/aars/main/$name.aar" ] && continue
    [ -d "$d" ] || unzip -qo "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$2"
    for jar in "$d"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$2"; done
    if [ -d "$d/res" ] && [ "$2" = "$T/classes" ]; then
      # Debian's aapt predates android:lStar (API 31) and aapt2's <id name=…/> form.
      rm -rf "$T/aar-res/$name"
      cp -r "$d/res" "$T/aar-res/$name"
      find "$T/aar-res/$name" -name '*.xml' -exec sed -i -E \
        -e '/<attr name="android:lStar"/d' -e '/<item name="android:lStar">/d' -e 's/ android:lStar="[^"]*"//g' \
        -e 's/<id name="([^"]*)"\/>/<item name="\1" type="id"\/>/g' {} +
      res_args+=(-S "$T/aar-res/$name")
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
  done
}
unpack "$T/aars/main" "$T/classes"
unpack "$T/aars/test" "$T/test-classes"

# The app's resources with a public.xml that pins each string to the id the committed R.java gives it.
rm -rf "$T/app-res" && cp -r src/main/res "$T/app-res"
defined=$(sed -n 's/.*<string name="\([a-z_0-9]*\)".*/\1/p' src/main/res/values/strings.xml)
{
  echo '<resources>'
  sed -n '/class string/,/private string/s/.*public static int \([a-z_0-9]*\)=\(0x[0-9a-f]*\);/\1 \2/p' \
    src/main/java/com/ralbefen/app/R.java | while read -r name id; do
    if grep -qx "$name" <<<"$defined"; then echo "  <public type=\"string\" name=\"$name\" id=\"$id\"/>"; fi
  done
  echo '</resources>'
} > "$T/app-res/values/public.xml"

extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --non-constant-id --no-version-vectors \
  -M src/main/AndroidManifest.xml -I "$FRAMEWORK" -S "$T/app-res" "${res_args[@]}" \
  --extra-packages "$extra" -J "$T/generated-sources/r" -F "$T/resources.ap_"
# The app's own R.java is committed; its ids are pinned above.
rm -f "$T/generated-sources/r/com/ralbefen/app/R.java"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.ralbefen.app
EOF

# Dagger's pass (see pom.xml) must run on every build: its sources rarely change, but the classes
# it reads do.
rm -f "$T"/classes/com/ralbefen/app/*HiltComponents*.class
