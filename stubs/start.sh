#!/usr/bin/env bash
# Opens the app in Robolectric against the stub backend (stubs/server) and prints each screen's
# activity and texts; screenshots go to target/screenshot.png (and target/screenshot-<n>-<Activity>.png).
cd "$(dirname "$0")/.." && exec mvn -B -q test -Dtest=StartApp "$@"
