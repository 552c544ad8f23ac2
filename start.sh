#!/usr/bin/env bash
# Starts the program on this machine: the backend stand-in of stubs/ (port BACKEND_PORT, 8080 by default), then the
# launcher activity under Robolectric, its host, through the real CTGApp pointed at that backend; prints what the screen shows.
set -euo pipefail
cd "$(dirname "$0")"
port=${BACKEND_PORT:-8080}
mvn -B -q test-compile
m2=$HOME/.m2/repository
java -cp "target/classes:$m2/org/jetbrains/kotlin/kotlin-stdlib/2.2.21/kotlin-stdlib-2.2.21.jar:$m2/com/google/code/gson/gson/2.10.1/gson-2.10.1.jar" \
    -Dbackend.port="$port" backend.BackendServer > target/backend.log 2>&1 &
backend=$!
trap 'kill $backend' EXIT
mvn -B -q surefire:test -Dtest=AppStartTest -Dapi.url="http://127.0.0.1:$port/" -Dsurefire.failIfNoSpecifiedTests=false \
    | grep -v '^\[\|WARN' || true
echo "backend log: target/backend.log"
