# Run by mvn: unpacks the AARs in target/aar, puts their classes in target/classes, links their resources
# with the app's into target/app.apk (Robolectric reads it) and compiles the R classes.
set -e
mkdir -p target/classes target/r
for aar in target/aar/*.aar; do
  dir=${aar%.aar}
  unzip -qo $aar -d $dir
  unzip -qo $dir/classes.jar -d target/classes
  [ -d $dir/res ] && res="$res -S $dir/res"
  packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $dir/AndroidManifest.xml)"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res --extra-packages ${packages#:} \
  -I /usr/share/android-framework-res/framework-res.apk -F target/app.apk -J target/r
javac -nowarn -d target/classes $(find target/r -name R.java)
