#!/bin/sh
# Resource step of the build. Debian's aapt1 knows the framework of API 29 and no <macro>, so each library's res is
# copied to TARGET/lib-res and adapted: macros dropped, attributes and qualifier folders newer than API 29 left out.
# Then one aapt run builds the app's and the libraries' resources into one table, with R.java for the app package,
# the code's other R packages and every library package.
# usage: aapt.sh TARGET_DIR APP_PACKAGE EXTRA_PACKAGES
set -e
target=$1; app=$2; extra=$3
libres=$target/lib-res
rm -rf "$libres"; mkdir -p "$libres"
libs=""
for d in "$target"/aars-x/*/; do
    name=$(basename "$d")
    [ -s "$d/R.txt" ] || continue
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    # a package whose R class the sources hold keeps it
    [ -f "src/main/java/$(echo "$pkg" | tr . /)/R.java" ] || libs="$libs:$pkg"
    [ -d "$d/res" ] && [ -n "$(ls "$d/res")" ] || continue
    mkdir -p "$libres/$name"
    cp -r "$d/res" "$libres/$name/"
done
find "$libres" -type d -name '*-v3[0-9]*' -prune -exec rm -rf {} +
find "$libres" -name '*.xml' | xargs perl -0 -i -e '
    my %macro;
    for my $f (@ARGV) { open my $h, "<", $f; local $/; my $t = <$h>; $macro{$1} = $2 while $t =~ /<macro name="([^"]+)">\s*(.*?)\s*<\/macro>/gs; }
    for (values %macro) { 1 while s/\@macro\/([\w.]+)/$macro{$1}/g; }
    while (<>) {
        s/<macro\b.*?<\/macro>//gs; s/\@macro\/([\w.]+)/$macro{$1}/g;
        s/<id name="([^"]*)"\s*\/>/<item name="$1" type="id"\/>/g; s/(<attr) format="[^"]*" (name="android:)/$1 $2/g;
        s/<dimen name="([^"]+)">(\d+)%<\/dimen>/<item name="$1" type="dimen" format="float">0.$2<\/item>/g;
        s/\s+android:lStar="[^"]*"//g; s/<attr name="android:lStar"\s*\/>//g; s/<item name="android:lStar">.*?<\/item>//gs;
        s/"\@id\//"\@+id\//g if $ARGV =~ m{/layout[^/]*/};
        print;
    }'
echo "${libs#:}" > "$target/lib-res-packages.txt"
rm -rf "$target/generated-sources/r"; mkdir -p "$target/generated-sources/r"
set -- package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res
for d in "$libres"/*/res; do set -- "$@" -S "$d"; done
aapt "$@" -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra$libs" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"
# android:lStar (API 31) is left out of the table; the libraries' code reads its index, which the attribute lStar shares.
find "$target/generated-sources/r" -name R.java | xargs sed -i 's/^\( *\)public static final int ColorStateListItem_lStar = \([0-9]*\);/&\n\1public static final int ColorStateListItem_android_lStar = \2;/'
