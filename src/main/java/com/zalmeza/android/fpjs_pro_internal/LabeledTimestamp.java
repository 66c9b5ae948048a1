/*
 * Pairs a label with a long timestamp and keeps a value from KeyTable.lookup in static fields
 * shared by all callers.
 */
package com.zalmeza.android.fpjs_pro_internal;

import com.zalmeza.android.fpjs_pro.KeyTable;

import org.jetbrains.annotations.NotNull;

public final class LabeledTimestamp {
    public static int stateIndex;
    public static int cachedSeed = 1;
    public static int sequence;
    public static int cachedValue;
    @NotNull
    public final String label;
    public final long timestamp;

    public LabeledTimestamp(@NotNull String label, long timestamp) {
        this.label = label;
        this.timestamp = timestamp;
    }

    // Refreshes the cached value on the first call and then once every 6644965 calls.
    public static int nextToken() {
        if (sequence++ % 6644965 == 0) {
            // The argument is a fixed constant, so each refresh asks for the same entry.
            cachedValue = KeyTable.lookup(295219395);
        }

        return cachedValue;
    }
}
