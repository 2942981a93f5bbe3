#!/bin/sh
set -e
t=target
c=node_modules/@capacitor/android/capacitor/src/main
mvn -q dependency:copy-dependencies -DoutputDirectory=$t/lib
mkdir -p $t/classes $t/gen
for a in $t/lib/*.aar; do
d=${a%.aar}
unzip -qo $a -d $d
unzip -qo $d/classes.jar -d $t/classes
[ -d $d/res ] && aapt2 compile --dir $d/res -o $d.zip && L="$L $d.zip"
P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
aapt2 compile --dir $c/res -o $t/cap.zip
aapt2 compile --dir src/main/res -o $t/app.zip
aapt2 link -o $t/app.ap_ -I $t/lib/android-all-*.jar --manifest src/main/AndroidManifest.xml$L -R $t/cap.zip -R $t/app.zip --auto-add-overlay -A src/main/assets -A $c/assets --java $t/gen --custom-package com.getcapacitor.android --extra-packages ${P#:}
javac -nowarn -d $t/classes -cp "$t/classes:$t/lib/*" $(find $t/gen $c/java -name '*.java')
