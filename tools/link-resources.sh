#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AndroidX AARs that target/aars holds, puts their
# classes on the class path, links the app's resources with theirs through aapt into R and
# target/resources.ap_, and tells Robolectric where the linked resources and the manifest are.
set -euo pipefail
top=$(pwd)
target="$top/target"
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/unpacked" "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"

res_args=()
packages=()
for aar in "$target"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$target/unpacked/$name"
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
    fi
    # androidx.test's monitor serves the tests only.
    case "$name" in monitor-*|espresso-*) classes="$target/test-classes" ;; *) classes="$target/classes" ;; esac
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$classes" -x 'META-INF/*'
    # The old support library serves Glide 3.7.0's class checks only; its resources clash with
    # AndroidX's, so they are left out.
    case "$name" in support-*) continue ;; esac
    [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done

aapt package -f -m --auto-add-overlay \
    -M "$top/src/main/AndroidManifest.xml" \
    -S "$top/src/main/res" "${res_args[@]}" \
    -I "$framework" \
    -J "$target/generated-sources/r" \
    -F "$target/resources.ap_" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$target/resources.ap_
android_merged_manifest=$top/src/main/AndroidManifest.xml
EOF
