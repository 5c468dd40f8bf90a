#!/bin/sh
# Unpacks every AAR in $1 into its own folder under $2 (aapt reads their res/) and extracts the
# classes it holds (classes.jar and libs/*.jar) into $3, for the Java and Kotlin class paths.
set -e
mkdir -p "$2" "$3"
for aar in "$1"/*.aar; do
    dir="$2/$(basename "$aar" .aar)"
    rm -rf "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -q -o "$jar" -x "META-INF/*" -d "$3"; fi
    done
done
