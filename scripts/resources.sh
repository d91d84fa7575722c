#!/bin/bash
# Links the app's resources with those of every AAR in one aapt run: writes R for the app and for
# each AAR package, and the resource APK that Robolectric loads. Puts each AAR's classes on the
# class path (target/classes; androidx.test's monitor on target/test-classes).
set -e
FRAMEWORK=$1
T=target
mkdir -p $T/aars $T/classes $T/test-classes $T/generated-sources/r
S_ARGS=(-S src/main/res)
PACKAGES=()
for file in $T/aar-files/*.aar; do
    aar=$T/aars/$(basename "$file" .aar)/
    if [ ! -d "$aar" ]; then
        unzip -qo "$file" -d "$aar"
        dest=$T/classes
        [ "$(basename "$aar")" = androidx.test.monitor ] && dest=$T/test-classes
        for jar in "$aar"classes.jar "$aar"libs/*.jar; do
            [ -f "$jar" ] && unzip -qo "$jar" -d $dest
        done
        # aapt 1 reads no <id name="x"/>: the same declaration as an item.
        [ -d "$aar"res ] && find "$aar"res -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"( */>|></id>)#<item type="id" name="\1"/>#g' {} +
    fi
    if [ -d "$aar"res ] && [ -n "$(ls -A "$aar"res)" ]; then
        S_ARGS+=(-S "${aar%/}/res")
        PACKAGES+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar"AndroidManifest.xml | head -1)")
    fi
done
EXTRA=$(IFS=:; echo "${PACKAGES[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${S_ARGS[@]}" \
    $( [ -d src/main/assets ] && echo -A src/main/assets ) -I "$FRAMEWORK" -J $T/generated-sources/r -F $T/resources.ap_ \
    ${EXTRA:+--extra-packages "$EXTRA"}
