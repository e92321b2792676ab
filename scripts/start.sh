#!/usr/bin/env bash
# The start: runs the app in its host (Robolectric) from its launcher activity, with the ad server stand-in from
# stubs/ on a free local port, and prints each screen the app rests on.
# Usage: bash scripts/start.sh [id to tap on each screen it rests on] ...    ADSERVER=off: no stand-in (unreachable)
set -euo pipefail
cd "$(dirname "$0")/.."
mkdir -p target
props=()
if [ "${ADSERVER:-on}" != off ]; then
    java stubs/adserver/java/adserver/AdServer.java 0 stubs/adserver/data > target/adserver.out &
    pid=$!
    trap 'kill $pid' EXIT
    port=
    until [ -n "$port" ]; do
        sleep 0.2
        port=$(sed -n 's/.*127\.0\.0\.1:\([0-9]*\).*/\1/p' target/adserver.out)
    done
    props=(-Dadserver.host=127.0.0.1 -Dadserver.base_url=http://127.0.0.1:$port/well/)
fi
mvn -B -ntp -q test -Dtest=Launcher -Dsurefire.failIfNoSpecifiedTests=false -Dtaps="$(IFS=,; echo "$*")" "${props[@]}"
