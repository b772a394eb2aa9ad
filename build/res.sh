#!/usr/bin/env bash
# Compiles src/main/res with Debian's aapt2 and generates com.xitu.app.R and target/resources.ap_.
set -euo pipefail
mkdir -p target/res target/generated-sources/r
aapt2 compile --dir src/main/res -o target/res/compiled.zip
aapt2 link -I /usr/share/android-framework-res/framework-res.apk --manifest src/main/AndroidManifest.xml \
  --java target/generated-sources/r -o target/resources.ap_ target/res/compiled.zip
