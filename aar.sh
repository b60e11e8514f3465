set -e
cd target
S= P=
for a in dependency/*.aar; do
  d=${a%.aar}
  unzip -qo $a -d $d
  for j in $d/classes.jar $d/libs/*.jar; do [ -f $j ] && unzip -qo $j -d classes; done
  [ -n "$(ls $d/res 2>/dev/null)" ] || continue
  S="$S -S $d/res"
  P="$P:$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)"
done
# aapt1 rejects <id>, format= on android: attrs and @id/x before @+id/x
find dependency -path '*/res/*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
  -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' -e 's/"@id\//"@+id\//g' {} +
rm -rf gen; mkdir gen
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $S \
  -A ../src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  -J gen -F app.apk --extra-packages ${P#:}
javac -nowarn -d classes $(find gen -name '*.java')
