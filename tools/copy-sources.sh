#!/bin/bash
# Build step (exec plugin, initialize): copies src/main/java into the build dir, less the files
# listed in build-excludes.txt if there is one (paths under src/main/java, one a line, '#'
# comments): every file builds now, so there is none.
# usage: copy-sources.sh <root dir> <out dir>
set -euo pipefail
ROOT=$1; OUT=$2
rm -rf "$OUT"; mkdir -p "$OUT"
cp -r "$ROOT/src/main/java/." "$OUT/"
# build-excludes.local.txt (not tracked): more files to leave out while one part is worked on
for l in "$ROOT/build-excludes.txt" "$ROOT/build-excludes.local.txt"; do
  [ -f "$l" ] && { grep -vE '^\s*(#|$)' "$l" || true; } | while read -r f; do rm -rf "$OUT/$f"; done
done
true
