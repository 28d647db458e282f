#!/bin/bash
# Whole-tree check: compiles every source file (no excludes) and prints the errors left per file,
# then the total. Usage: bash tools/check.sh [path-filter]; the full javac output is in
# target/check-<filter>.log (target/check.log without a filter).
# Safe to run several at once: each run works in its own temporary folder.
set -uo pipefail
cd "$(dirname "$0")/.."
mkdir -p target
( flock 9
  [ -s target/cp.txt ] && [ -d target/aar-x ] || mvn -q -B generate-sources dependency:build-classpath \
    -Dmdep.outputFile=target/cp.txt -Dmdep.includeScope=compile >/dev/null ) 9>target/.check.lock || exit 1
tmp=$(mktemp -d); trap 'rm -rf "$tmp"' EXIT
bash tools/res.sh "$tmp/r" > "$tmp/aapt.log" 2>&1 || { echo "aapt failed:"; cat "$tmp/aapt.log"; exit 1; }
find src/main/java stubs/sdk "$tmp/r" -name '*.java' > "$tmp/files.txt"
javac -nowarn -Xmaxerrs 100000 -encoding UTF-8 -source 8 -target 8 -proc:none -d "$tmp/classes" \
  -cp "target/classes:$(cat target/cp.txt)" @"$tmp/files.txt" > "$tmp/check.log" 2>&1
log=target/check$(echo "${1:-}" | tr -c 'A-Za-z0-9\n' '_' | sed 's/^/-/;s/^-$//').log; cp "$tmp/check.log" "$log"
grep -E '\.java:[0-9]+: error:' "$tmp/check.log" | sed -E 's/:[0-9]+: error:.*//' | grep -- "${1:-}" \
  | sort | uniq -c | sort -k2
echo "errors: $(grep -cE '\.java:[0-9]+: error:' "$tmp/check.log") (filter '${1:-}': $(grep -E '\.java:[0-9]+: error:' "$tmp/check.log" | grep -c -- "${1:-}"))"
