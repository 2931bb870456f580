#!/usr/bin/env bash
# Copies src/main/java to <out> without the files named in build/left-out.txt (one path a line,
# relative to src/main/java; '#' starts a comment), so that kotlinc and javac both leave them out.
set -euo pipefail
src=$1; list=$2; out=$3
rm -rf "$out"; mkdir -p "$out"
cp -a "$src/." "$out/"
sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$list" | while read -r f; do
  [ -n "$f" ] && rm -f "$out/$f"
done
exit 0
