#!/usr/bin/env bash
# Maven's generate-sources step: unpacks the AARs that maven-dependency-plugin copied to target/aar
# (classes into target/classes or target/test-classes) and runs Debian's aapt over the app's
# resources and theirs, giving R.java for every package and target/resources.ap_ for Robolectric.
set -euo pipefail
t=$PWD/target
mkdir -p "$t/classes" "$t/test-classes" "$t/generated-sources/r" "$t/tmp"
res=(-S src/main/res)
pkgs=()
for kind in main test; do
    out=$t/classes
    [ "$kind" = test ] && out=$t/test-classes
    for aar in "$t"/aar/"$kind"/*/*.aar; do
        [ -e "$aar" ] || continue
        dir=${aar%.aar}
        rm -rf "$dir" && mkdir -p "$dir"
        (cd "$dir" && jar xf "$aar")
        if [ -f "$dir/classes.jar" ]; then
            (cd "$out" && jar xf "$dir/classes.jar")
        fi
        if [ "$kind" = main ]; then
            if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
            if [ -s "$dir/R.txt" ]; then
                pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
            fi
        fi
    done
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -J "$t/generated-sources/r" -M src/main/AndroidManifest.xml \
    "${res[@]}" -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$extra" -F "$t/resources.ap_"
