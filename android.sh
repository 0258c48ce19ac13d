#!/usr/bin/env bash
# Maven puts no AAR on a class path: this fetches the AARs, unpacks their classes.jar into the class
# folders and links the manifest with their resources through aapt into target/resources.ap_ and R classes.
set -euo pipefail
main='androidx.activity 1.9.3 activity activity-compose activity-ktx
androidx.annotation 1.4.1 annotation-experimental
androidx.arch.core 2.2.0 core-runtime
androidx.autofill 1.0.0 autofill
androidx.compose.animation 1.7.6 animation-android animation-core-android
androidx.compose.foundation 1.7.6 foundation-android foundation-layout-android
androidx.compose.material 1.7.6 material-icons-core-android material-ripple-android
androidx.compose.material3 1.3.1 material3-android
androidx.compose.runtime 1.7.6 runtime-android runtime-saveable-android
androidx.compose.ui 1.7.6 ui-android ui-geometry-android ui-graphics-android ui-text-android ui-unit-android ui-util-android
androidx.core 1.13.1 core
androidx.core 1.13.0 core-ktx
androidx.customview 1.0.0 customview-poolingcontainer
androidx.datastore 1.1.1 datastore-android datastore-core-android datastore-preferences-android
androidx.emoji2 1.3.0 emoji2
androidx.graphics 1.0.1 graphics-path
androidx.interpolator 1.0.0 interpolator
androidx.lifecycle 2.8.7 lifecycle-livedata-core lifecycle-runtime-android lifecycle-runtime-compose-android lifecycle-runtime-ktx-android lifecycle-viewmodel-android lifecycle-viewmodel-compose-android lifecycle-viewmodel-ktx lifecycle-viewmodel-savedstate
androidx.lifecycle 2.4.1 lifecycle-process
androidx.profileinstaller 1.3.1 profileinstaller
androidx.savedstate 1.2.1 savedstate savedstate-ktx
androidx.startup 1.1.1 startup-runtime
androidx.tracing 1.1.0 tracing
androidx.versionedparcelable 1.1.1 versionedparcelable'
test='androidx.compose.ui 1.7.6 ui-test-android ui-test-junit4-android
androidx.test 1.0.1 annotation
androidx.test 1.5.0 core runner
androidx.test 1.8.0 monitor
androidx.test.espresso 3.5.0 espresso-core
androidx.test.espresso 3.7.0 espresso-idling-resource
androidx.test.ext 1.1.5 junit
androidx.test.services 1.4.2 storage'
a=$PWD/target/aar
items() {
  while read -r g v names; do for n in $names; do
    echo "<artifactItem><groupId>$g</groupId><artifactId>$n</artifactId><version>$v</version><type>aar</type><outputDirectory>$a/$1</outputDirectory></artifactItem>"
  done; done <<< "$2"
}
mkdir -p "$a"
cat > "$a/pom.xml" <<POM
<project><modelVersion>4.0.0</modelVersion><groupId>aar</groupId><artifactId>aar</artifactId><version>1</version>
<build><plugins><plugin><artifactId>maven-dependency-plugin</artifactId><version>3.8.1</version><configuration><artifactItems>
$(items classes "$main")$(items test-classes "$test")
</artifactItems></configuration></plugin></plugins></build></project>
POM
mvn -q -B -f "$a/pom.xml" dependency:copy
res=() packages=()
for f in "$a"/*/*.aar; do
  d=${f%.aar} && rm -rf "$d" && unzip -qo "$f" -d "$d"
  [ ! -f "$d/classes.jar" ] || unzip -qo "$d/classes.jar" -d "target/$(basename "$(dirname "$f")")"
  [ ! -d "$d/res" ] || { res+=(-S "$d/res"); sed -i -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' -e '/<attr name="android:lStar"/d' "$d"/res/values*/*.xml 2>/dev/null || true; }
  [ ! -s "$d/R.txt" ] || packages+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)")
done
rm -rf target/r && mkdir -p target/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  -F target/resources.ap_ -J target/r --extra-packages "$(IFS=:; echo "${packages[*]}")"
javac -nowarn -d target/classes $(find target/r -name R.java)
