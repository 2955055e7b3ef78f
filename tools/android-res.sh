#!/bin/bash
# Build step run by pom.xml (exec-maven-plugin, phase generate-sources), after
# maven-dependency-plugin copied every AAR into target/aar/{main,test}/<g>.<a>-<v>.aar
#  1. puts each AAR's classes.jar (and libs/*.jar) on the class path by unzipping it
#     into target/classes (main AARs) or target/test-classes (test-only AARs);
#  2. rewrites aapt2-only spellings in the AARs' res/ into aapt v1 ones (same meaning), and
#     gives aapt the ids of framework resources newer than Debian's API-29 framework-res;
#  3. runs Debian's aapt (v1) over src/main/res + every AAR's res/ -> target/<app>.ap_
#     (compiled resources + manifest, the "resource APK" Robolectric loads) and
#     target/generated-sources/r/<app package>/R.java (+ R.txt);
#  4. writes a small R.java for every library package (only the names in its R.txt,
#     with the app's final ids), as Gradle does;
#  5. writes target/test-classes/com/android/tools/test_config.properties for Robolectric.
# usage: android-res.sh [--classes-only|--no-main-classes] <basedir> <build dir> <framework-res.apk> <android-all.jar>
#   --classes-only     only step 1 (a module that just provides the AARs' classes)
#   --no-main-classes  skip putting main AARs' classes into target/classes (another module has them)
set -euo pipefail
MODE=all; case ${1:-} in --classes-only|--no-main-classes) MODE=$1; shift ;; esac
BASE=$1; T=$2; FW=${3:-/usr/share/android-framework-res/framework-res.apk}; ANDROID_ALL=${4:-}
command -v unzip >/dev/null || { echo "unzip missing: apt-get install unzip" >&2; exit 1; }
AAR=$T/aar; GEN=$T/generated-sources/r; APK=$T/app-resources.ap_
mkdir -p "$T/classes" "$T/test-classes"

# 0. unzip each AAR copied by maven-dependency-plugin (plexus can't: "No such archiver: 'aar'")
for f in "$AAR"/main/*.aar "$AAR"/test/*.aar; do
  [ -f "$f" ] || continue
  d=${f%.aar}; [ -d "$d" ] && [ "$d" -nt "$f" ] && continue
  rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"
done

# 1. classes
for d in "$AAR"/main/*/ "$AAR"/test/*/; do
  [ -d "$d" ] || continue
  case $d in "$AAR"/main/*) out=$T/classes; [ "$MODE" = --no-main-classes ] && continue ;; *) out=$T/test-classes ;; esac
  for j in "$d"classes.jar "$d"libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$out"
  done
done

[ "$MODE" = --classes-only ] && exit 0
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install android-framework-res" >&2; exit 1; }
MANIFEST=$BASE/src/main/AndroidManifest.xml
PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
mkdir -p "$T/test-classes/com/android/tools" "$GEN" "$T/r-txt"

# 2. aapt2 -> aapt1 spellings (same meaning; idempotent, so re-runs are harmless):
#    <id name="x"/>                       -> <item type="id" name="x"/>
#    <attr format=".." name="android:x"/> -> <attr name="android:x"/>  (a framework attr's format is fixed)
#    <dimen name="x">30%</dimen>          -> <item name="x" type="dimen" format="fraction">30%</item>
#    "@id/x" in layouts etc.              -> "@+id/x"   (aapt1 rejects forward references)
#    <macro name="m">v</macro>, @macro/m  -> v inlined (macros are compile-time only, never in R)
S_ARGS=(-S "$BASE/src/main/res"); RES_DIRS=("$BASE/src/main/res")
for d in "$AAR"/main/*/; do
  [ -d "${d}res" ] || continue
  # the old support/arch AARs that arouter-api pulls are there for their classes; their res/
  # define the androidx attrs again in older formats
  case $d in */com.android.support.*|*/android.arch.*) continue ;; esac
  r=${d}res
  find "$r" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
    -e 's#<dimen name="([^"]*)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
  find "$r" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
  if grep -rlq '<macro ' "$r"; then
    grep -rhoE '<macro name="[^"]*">[^<]*</macro>' "$r" > "$T/macros.txt"
    grep -rlE '@macro/|<macro ' "$r" | xargs perl -i -e '
      open(M, "<", shift) or die; while (<M>) { $m{$1} = $2 if /<macro name="([^"]*)">([^<]*)<\/macro>/ } close M;
      while (<>) { next if /^\s*<macro name="[^"]*">[^<]*<\/macro>\s*$/; s/<macro name="[^"]*">[^<]*<\/macro>//g;
        s/\@macro\/([A-Za-z0-9_.]+)/exists $m{$1} ? $m{$1} : die "unknown macro $1\n"/ge; print }
      continue { close ARGV if eof }' "$T/macros.txt"
  fi
  S_ARGS+=(-S "$r"); RES_DIRS+=("$r")
done

# 2b. Framework resources newer than Debian's framework-res (API 29) that the res/ use, e.g.
#     android:lStar (API 31) or @android:color/system_neutral1_600 (API 31+): put them, with their
#     real ids read from android-all's android.R$<type> classes, in a small extra "android"
#     package that aapt gets as a second -I. Ids only matter at compile time (values come from
#     the real framework at run time), so the compiled resources mean what they mean with aapt2.
I_ARGS=(-I "$FW")
[ -s "$T/fw-names.txt" ] || aapt dump resources "$FW" 2>/dev/null \
  | sed -n -E 's/^ *spec resource 0x[0-9a-f]+ android:([a-z]+\/[A-Za-z0-9_.]+):.*/\1/p' | sort -u > "$T/fw-names.txt"
{ grep -rhoE '[@?]android:[a-z]+/[A-Za-z0-9_.]+' "${RES_DIRS[@]}" | sed -E 's/^[@?]android://'
  grep -rhoE '\?android:[A-Za-z0-9_]+([^A-Za-z0-9_/]|$)' "${RES_DIRS[@]}" | sed -E 's/^\?android:([A-Za-z0-9_]+).*/attr\/\1/'
  grep -rhoE '[[:space:]<]android:[A-Za-z0-9_]+=' "${RES_DIRS[@]}" | sed -E 's/.*android:([A-Za-z0-9_]+)=/attr\/\1/'
  grep -rhoE '<(attr|item) name="android:[A-Za-z0-9_]+"' "${RES_DIRS[@]}" | sed -E 's/.*android:([A-Za-z0-9_]+)"/attr\/\1/'
  true; } 2>/dev/null | sort -u | comm -23 - "$T/fw-names.txt" > "$T/fw-missing.txt"
if [ -s "$T/fw-missing.txt" ]; then
  [ -f "$ANDROID_ALL" ] || { echo "framework resources missing from $FW and no android-all jar given:" >&2; cat "$T/fw-missing.txt" >&2; exit 1; }
  X=$T/framework-extra; rm -rf "$X"; mkdir -p "$X/res/values"
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$X/AndroidManifest.xml"
  for ty in $(cut -d/ -f1 "$T/fw-missing.txt" | sort -u); do
    javap -constants -cp "$ANDROID_ALL" "android.R\$$ty" | sed -n -E "s/.* int ([A-Za-z0-9_]+) = (-?[0-9]+);/$ty \1 \2/p"
  done > "$X/ids.txt"
  awk -v X="$X" 'NR==FNR { id[$1"/"$2]=$3; next }
    { split($0, a, "/"); ty=a[1]; n=a[2]; f=n; gsub(/\./, "_", f)
      if (!((ty"/"f) in id)) next   # e.g. a misspelt name in an XML comment; aapt reports real uses
      printf "  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", ty, n, id[ty"/"f] > X"/pub"
      if (ty=="attr")        printf "  <attr name=\"%s\" format=\"%s\"/>\n", n, (n=="lStar" ? "float" : "reference|color|dimension|float|integer|string|boolean|fraction") > X"/defs"
      else if (ty=="color")  printf "  <color name=\"%s\">#00000000</color>\n", n > X"/defs"
      else if (ty=="dimen")  printf "  <dimen name=\"%s\">0dp</dimen>\n", n > X"/defs"
      else if (ty=="string") printf "  <string name=\"%s\">x</string>\n", n > X"/defs"
      else if (ty=="style")  printf "  <style name=\"%s\"/>\n", n > X"/defs"
      else if (ty=="id")     printf "  <item type=\"id\" name=\"%s\"/>\n", n > X"/defs"
      else if (ty=="integer")printf "  <integer name=\"%s\">0</integer>\n", n > X"/defs"
      else if (ty=="bool")   printf "  <bool name=\"%s\">false</bool>\n", n > X"/defs"
      else if (ty=="drawable") printf "  <drawable name=\"%s\">#00000000</drawable>\n", n > X"/defs"
      else { print "framework type not handled: " $0 > "/dev/stderr"; bad=1 } }
    END { exit bad }' "$X/ids.txt" "$T/fw-missing.txt"
  if [ -s "$X/pub" ]; then
    { echo '<resources>'; cat "$X/pub"; echo '</resources>'; } > "$X/res/values/public.xml"
    { echo '<resources>'; cat "$X/defs"; echo '</resources>'; } > "$X/res/values/defs.xml"
    aapt package -f -x -M "$X/AndroidManifest.xml" -S "$X/res" -F "$X.apk" >"$X.log" 2>&1 \
      || { cat "$X.log" >&2; exit 1; }
    I_ARGS+=(-I "$X.apk")
  fi
fi
A_ARGS=(); [ -d "$BASE/src/main/assets" ] && A_ARGS=(-A "$BASE/src/main/assets")

# 3. aapt v1
aapt package -f --auto-add-overlay -M "$MANIFEST" "${S_ARGS[@]}" "${A_ARGS[@]}" "${I_ARGS[@]}" \
     -F "$APK" -m -J "$GEN" --output-text-symbols "$T/r-txt" >"$T/aapt.log" 2>&1 \
  || { grep -iE 'error' "$T/aapt.log" | head -40 >&2; echo "aapt failed, see $T/aapt.log" >&2; exit 1; }

# 4. one R per library package, ids taken from the app's R.txt
for d in "$AAR"/main/*/; do
  [ -f "${d}R.txt" ] && [ -s "${d}R.txt" ] || continue
  lp=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${d}AndroidManifest.xml" | head -1)
  [ -n "$lp" ] && [ "$lp" != "$PKG" ] && sed "s/^/$lp /" "${d}R.txt"
done | awk -v APP="$T/r-txt/R.txt" -v GEN="$GEN" '
  BEGIN { while ((getline l < APP) > 0) { split(l, f, " "); k=f[2]" "f[3]; v=l; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[k]=v; typ[k]=f[1] } }
  { p=$1; k=$3" "$4; if (!(k in val)) { dropped++; next }   # names from an older sibling version: Gradle drops them too
    if ((p SUBSEP k) in seen) next; seen[p SUBSEP k]=1; pk[p]=1; n[p SUBSEP $3]++; cls[p SUBSEP $3]=1
    body[p SUBSEP $3] = body[p SUBSEP $3] "    public static final " typ[k] " " $4 " = " val[k] ";\n" }
  END { if (dropped) printf "android-res: %d library R names not in the final resources, left out\n", dropped > "/dev/stderr"
        for (p in pk) { dir=GEN "/" p; gsub(/\./, "/", dir); system("mkdir -p " dir); out=dir "/R.java"
          printf "/* generated from R.txt by tools/android-res.sh */\npackage %s;\npublic final class R {\n", p > out
          for (c in cls) { split(c, a, SUBSEP); if (a[1]==p) printf "  public static final class %s {\n%s  }\n", a[2], body[c] > out }
          print "}" > out; close(out) } }'

# 5. Robolectric: resources come from the aapt-built resource APK (binary mode)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$MANIFEST
android_merged_assets=$BASE/src/main/assets
android_resource_apk=$APK
android_custom_package=$PKG
P
