#!/usr/bin/env bash
# Build step run by the pom (antrun, generate-sources): unpacks the AARs, compiles the resources
# with Debian's aapt v1 into target/resources.ap_ and R classes, copies the built sources, and
# writes Robolectric's test_config.properties.
# Usage: prepare.sh <basedir> <target dir> <all: true|false> <framework-res.apk> [stand-in address]
set -euo pipefail
base=$1; target=$2; all=$3; fw=$4; address=${5:-127.0.0.1}
if ! command -v aapt >/dev/null || [ ! -f "$fw" ]; then
  echo "aapt or $fw missing: apt-get install aapt android-framework-res" >&2; exit 1
fi
mkdir -p "$target/classes" "$target/test-classes"

# 1. Unpack every AAR next to itself; its classes go onto the class path.
for kind in main test; do
  [ -d "$target/aars/$kind" ] || continue
  dest=$target/classes; [ $kind = test ] && dest=$target/test-classes
  find "$target/aars/$kind" -name '*.aar' | sort | while read -r aar; do
    dir=${aar%.aar}
    if [ ! -d "$dir" ]; then
      mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
      # aapt v1 rejects some aapt2-era forms in library resources
      if [ -d "$dir/res" ]; then
        find "$dir/res" -path '*values*' -name '*.xml' -exec sed -i -E \
          -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
          -e 's#(<attr) format="[^"]*" (name="android:[^"]*")#\1 \2#g' \
          -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' {} +
        find "$dir/res" -name '*.xml' ! -path '*values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
      fi
    fi
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$dest"
    for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$dest"; done
    true
  done
done

# 2. Sources to build: src/main/java less build/not-built.txt (all of them with -Dall=true).
rm -rf "$target/built-src"; mkdir -p "$target/built-src"
(cd "$base/src/main/java" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's#^\./##' | sort) > "$target/all-sources.txt"
if [ "$all" = true ]; then cp "$target/all-sources.txt" "$target/built-sources.txt"
else
  sed -e 's#^src/main/java/##' -e 's/[[:space:]]*$//' "$base/build/not-built.txt" | grep -v '^#' | grep -v '^$' | sort > "$target/not-built.sorted" || true
  comm -23 "$target/all-sources.txt" "$target/not-built.sorted" > "$target/built-sources.txt"
fi
(cd "$base/src/main/java" && tar cf - -T "$target/built-sources.txt") | (cd "$target/built-src" && tar xf -)

# 3. Resources: app first, then every main AAR's res; assets if any.
gen=$target/generated-sources/aapt
rm -rf "$gen"; mkdir -p "$gen"
sargs=(-S "$base/src/main/res")
pkgs=()
while read -r m; do
  d=$(dirname "$m")
  [ -d "$d/res" ] && sargs+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done < <(find "$target/aars/main" -name AndroidManifest.xml | sort)
aargs=(); [ -d "$base/src/main/assets" ] && aargs=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -I "$fw" "${sargs[@]}" "${aargs[@]}" \
  -J "$gen" --output-text-symbols "$target" \
  --extra-packages com.garnetia.app:com.evriro.mycoursemodule:us.zoom.videomeetings \
  -F "$target/resources.ap_"

# 4. Library R classes: subclasses of the app's R (its nested classes made non-final).
find "$gen" -name R.java -exec sed -i -E 's/public static final class (\w+) \{/public static class \1 {/' {} +
classes=$(sed -n -E 's/^\s*public static class (\w+) \{.*/\1/p' "$gen/com/garnetia/R.java")
for p in $(printf '%s\n' "${pkgs[@]}" | sort -u); do
  case $p in com.garnetia|com.garnetia.app|com.evriro.mycoursemodule|us.zoom.videomeetings) continue;; esac
  d="$gen/${p//.//}"; mkdir -p "$d"
  { echo "package $p;"; echo "public final class R {"
    for c in $classes; do echo "  public static class $c extends com.garnetia.R.$c {}"; done
    echo "}"; } > "$d/R.java"
done

# 5. Robolectric reads the resource APK and the manifest from here.
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.garnetia
PROPS

# 6. Hosts file, key store and trust store for the backend stand-in (target/net).
bash "$base/build/net.sh" "$target/net" "$address"
