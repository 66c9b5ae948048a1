/*
 * Pairs a string key with a string value and offers a shared, rarely refreshed copy of the device
 * uptime in milliseconds.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.os.SystemClock;

import org.jetbrains.annotations.NotNull;

public final class KeyValue {
    public static int callCount;
    public static int sequence;
    public static int cachedElapsed;
    @NotNull
    public final String key;
    @NotNull
    public final String value;

    public KeyValue(@NotNull String key, @NotNull String value) {
        this.key = key;
        this.value = value;
    }

    // Refreshes the cached uptime on the first call and then once every 7930215 calls.
    public static int elapsedMillis() {
        if (sequence++ % 7930215 == 0) {
            // The int cast keeps only the low 32 bits of the long uptime, so the value wraps after
            // about 24.8 days.
            cachedElapsed = (int) SystemClock.elapsedRealtime();
        }

        return cachedElapsed;
    }
}
