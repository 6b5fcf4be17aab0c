#!/bin/bash
# Packs the resources with aapt and checks that each id is the one R.java names.
set -e
t=target
for a in play-services-basement:17.0.0 play-services-ads-lite:19.0.1; do
  mvn -q -B dependency:copy -Dartifact=com.google.android.gms:$a:aar -DoutputDirectory=$t
  rm -rf $t/${a%:*} && unzip -q -o $t/${a%:*}-${a#*:}.aar 'res/*' -d $t/${a%:*}
done
mkdir -p $t/aapt $t/classes $t/aapt-classes
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -S stubs/res \
  -S $t/play-services-ads-lite/res -S $t/play-services-basement/res \
  -I /usr/share/android-framework-res/framework-res.apk -F $t/app.apk -J $t/aapt
javac -d $t/classes src/main/java/com/ralvario/barbiesmode/R.java
javac -d $t/aapt-classes $t/aapt/R.java
p=0 f=0
for c in attr drawable integer string style styleable; do
  if diff <(javap -constants -cp $t/classes "com.ralvario.barbiesmode.R\$$c" | sort) \
          <(javap -constants -cp $t/aapt-classes "com.ralvario.barbiesmode.R\$$c" | sort); then
    p=$((p+1))
  else f=$((f+1)); echo "FAIL: R.$c"; fi
done
echo "$p passed, $f failed"
[ $f = 0 ]
