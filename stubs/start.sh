#!/usr/bin/env bash
# Opens the app in Robolectric against the stub backend (stubs/server) and prints each screen's
# activity and texts; screenshots go to target/screenshot.png (and target/screenshot-<n>-<Activity>.png).
# The arguments are the steps taken after the launch (README, "Start the app"), passed one a line in -Dsteps.
cd "$(dirname "$0")/.." && exec mvn -B -q test -Dtest=StartApp "-Dsteps=$(printf '%s\n' "$@")"
