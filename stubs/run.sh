#!/bin/sh
# Starts the program: builds the project, starts the game server's stand-in (stubs/.../server;
# JAVA_OPTS=-Dlwo.server=off leaves it out), then runs AndroidLauncher on Robolectric with the
# stand-ins of this folder (stubs/) and stops the server at the end. The device reads its lines
# from standard input (tap X Y, hold X Y S, key NAME [S], text ..., wait S, screen, widget, quit); the game's
# log, the server's lines ("server: ...") and the device's go to standard output.
# BUILD_DIR sets the build folder (default: target); JAVA_OPTS adds options to java. The game
# server's host (lwo.host) is this machine unless JAVA_OPTS sets another.
set -e
cd "$(dirname "$0")/.."
BUILD_DIR=${BUILD_DIR:-$PWD/target}
mvn -B -q -Dbuild.dir="$BUILD_DIR" -DskipTests test-compile dependency:build-classpath \
    -Dmdep.includeScope=test -Dmdep.outputFile="$BUILD_DIR/run.classpath" >&2
exec java -Dlwo.host=127.0.0.1 $JAVA_OPTS -Drobolectric.usePreinstrumentedJars=false --add-opens java.base/java.io=ALL-UNNAMED \
    -Djava.io.tmpdir="$BUILD_DIR/tmp" \
    -cp "$BUILD_DIR/test-classes:$BUILD_DIR/classes:$(cat "$BUILD_DIR/run.classpath"):$BUILD_DIR/aar/monitor/classes.jar" \
    com.peltanex.littlewaronline.stubs.Main
