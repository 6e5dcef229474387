#!/usr/bin/env bash
# Android resources for a Maven build, with Debian's aapt (v1). Run by exec-maven-plugin from the project root.
set -euo pipefail
T=target
GEN=$T/generated-sources/aapt
APK=$T/resources.ap_
FRAMEWORK=${AAPT_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

# 1. explode each .aar once (stamp .done), patch AAPT2-only syntax, unzip its jars into the class output
explode() { # $1 = folder of .aar files, $2 = exploded folder, $3 = class output folder
  mkdir -p "$2" "$3"
  for a in "$1"/*.aar; do
    [ -f "$a" ] || continue
    d="$2/$(basename "$a" .aar)"
    [ "$d/.done" -nt "$a" ] && continue
    rm -rf "$d" && unzip -qo "$a" -d "$d"
    # <id name=".."/> (aapt2 only) and a format on a declare-styleable's android: attr
    [ -d "$d/res" ] && find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name=#<item type="id" name=#g' -e 's#</id>#</item>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$3"; done
    rm -f "$3/module-info.class" "$3/META-INF/MANIFEST.MF"
    touch "$d/.done"
  done
  return 0
}
# smart-refresh is built against android.support.*: jetify those AARs once (stamp .jetified)
todo=()
for a in $T/aar/refresh-*.aar; do [ -f "$a" ] && ! [ "$a.jetified" -nt "$a" ] && todo+=("$a"); done
if [ ${#todo[@]} -gt 0 ]; then
  java -cp "$T/jetifier/*" tools/Jetify.java "${todo[@]}"
  for a in "${todo[@]}"; do touch "$a.jetified"; done
fi
explode $T/aar $T/aars $T/classes
explode $T/aar-test $T/aars-test $T/test-classes

# 2. skip aapt when nothing it reads changed (R sources keep their timestamps: no recompile)
if [ -f $APK ] && [ -d $GEN ] && [ -z "$(find src/main/AndroidManifest.xml src/main/res src/main/r-ids \
     src/main/assets tools/aapt.sh $T/aar -newer $APK 2>/dev/null | head -1)" ]; then
  echo "aapt: up to date"; exit 0
fi

# 3. res folders (the first -S wins: app first) and the libraries whose code uses their own R
RES=(-S src/main/res)
PKGS=()
for d in $T/aars/*/; do
  [ -d "$d/res" ] && RES+=(-S "$d/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -n "$pkg" ] && [ -f "$d/classes.jar" ] \
     && { unzip -p "$d/classes.jar" || true; } | grep -aq "${pkg//.//}/R\\$"; then
    PKGS+=("$pkg")
  fi
done

# 4. pin the ids of the reference R classes in src/main/r-ids: 'static [final] int NAME = VALUE;'
#    -> <public type="CLASS" name="NAME" id="0x.."/> (styleable skipped). aapt v1 aborts unless attr
#    is type 0x01 ("First type is not attr!"): attr's type byte is swapped with the type holding 0x01 (anim).
PUB=$T/generated-res/public
mkdir -p $PUB/values
: > $T/pinned-ids.txt
if [ -d src/main/r-ids ]; then
  find src/main/r-ids \( -name R.java -o -name 'R.[0-9]*.java' \) -print0 | xargs -0 awk '
    function num(s,  i, v) { if (s !~ /^0[xX]/) return s + 0; s = tolower(substr(s, 3)); v = 0
      for (i = 1; i <= length(s); i++) v = v * 16 + index("0123456789abcdef", substr(s, i, 1)) - 1
      return v }
    / class [A-Za-z_][A-Za-z0-9_]*/ { for (i = 1; i < NF; i++) if ($i == "class") { c = $(i+1); sub(/[^A-Za-z0-9_].*/, "", c) } }
    c != "" && c != "styleable" && / static +(final +)?int +[A-Za-z0-9_]+ *=/ {
      l = $0; sub(/.* int +/, "", l); n = l; sub(/ *=.*/, "", n); v = l; sub(/^[^=]*= */, "", v); sub(/ *;.*/, "", v)
      v = num(v); k++; ty[k] = c; nm[k] = n; id[k] = v
      if (c == "attr") a = int(v / 65536) % 256 }
    END { for (j = 1; j <= k; j++) { t = int(id[j] / 65536) % 256
            if (a > 1 && t == a) id[j] -= (a - 1) * 65536; else if (a > 1 && t == 1) id[j] += (a - 1) * 65536
            printf "%s %s 0x%08x\n", ty[j], nm[j], id[j] } }' | sort -u > $T/pinned-ids.txt
fi
dups=$(awk '{print $1 "/" $2}' $T/pinned-ids.txt | uniq -d)
[ -z "$dups" ] || { echo "aapt.sh: names pinned to two ids: $dups" >&2; exit 1; }
# R field names have '_' where style names have '.': map them back to the declared styles
grep -rhoE '<style +name="[^"]+"' --include='*.xml' src/main/res $T/aars/*/res 2>/dev/null \
  | sed -E 's/.*name="([^"]+)"/\1/' | sort -u > $T/style-names.txt
{ echo '<resources>'
  awk 'FNR == NR { k = $1; gsub(/\./, "_", k); style[k] = $1; next }
       { n = $2; if ($1 == "style" && (n in style)) n = style[n]
         printf "  <public type=\"%s\" name=\"%s\" id=\"%s\"/>\n", $1, n, $3 }' \
      $T/style-names.txt $T/pinned-ids.txt
  echo '</resources>'; } > $PUB/values/public.xml

# 5. aapt v1 fails on @id/x used before (or in another file than) its @+id/x, and a pinned id must be
#    defined: declare every id up front
IDS=$T/generated-res/ids
mkdir -p $IDS/values
{ echo '<resources>'
  { grep -rhoE '"@\+?id/[A-Za-z0-9_]+' --include='*.xml' src/main/res $T/aars/*/res 2>/dev/null | sed -E 's#.*id/##'
    awk '$1 == "id" {print $2}' $T/pinned-ids.txt; } | sort -u | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'; } > $IDS/values/ids.xml
RES+=(-S $PUB -S $IDS)
ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)

rm -rf $GEN && mkdir -p $GEN
aapt package -f -m --auto-add-overlay --no-version-vectors --no-crunch \
  -M src/main/AndroidManifest.xml "${RES[@]}" "${ASSETS[@]}" -I "$FRAMEWORK" \
  --extra-packages "$(IFS=:; echo "${PKGS[*]}")" -J $GEN -F $APK
echo "aapt: $((${#RES[@]} / 2)) res dirs, $(wc -l < $T/pinned-ids.txt) pinned ids, R for: ${PKGS[*]}"
