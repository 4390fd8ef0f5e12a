#!/usr/bin/env bash
# The start: builds the app, then runs it under Robolectric with the device driver (stubs/device), which
# starts the API server stand-in (stubs/server) unless -Dapi.url is given in JAVA_OPTS, and reads
# commands from standard input: printf 'wait 3\nscreen\n' | bash run.sh
# (--add-opens: Robolectric's file descriptors, e.g. in BitmapFactory.decodeFile, reach into java.io.)
set -euo pipefail
cd "$(dirname "$0")"
mvn -q -B -ntp test-compile >&2
mvn -q -B -ntp dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/test-cp.txt >&2
exec java -Xmx3g -Drobolectric.usePreinstrumentedJars=false -XX:+UnlockDiagnosticVMOptions -XX:-BytecodeVerificationRemote --add-opens=java.base/java.io=ALL-UNNAMED -Drobolectric.logging.enabled=false ${JAVA_OPTS:-} \
  -cp "target/test-classes:target/classes:$(cat target/test-cp.txt)" device.DeviceDriver
