/*
 * Holds an optional SensorManager and an ElapsedTimeSource listener, and offers a shared, rarely
 * refreshed cache of a thread id.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.hardware.SensorManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SensorSession {
    public static int callCount;
    public static int cachedThreadId;
    @Nullable
    public final SensorManager sensorManager;
    @NotNull
    public final ElapsedTimeSource listener;

    public SensorSession(@Nullable SensorManager sensorManager, @NotNull ElapsedTimeSource listener) {
        this.sensorManager = sensorManager;
        this.listener = listener;
    }

    // Refreshes the cached thread id on the first call and then once every 8652795 calls.
    public static int currentThreadId() {
        if (callCount++ % 8652795 == 0) {
            // The id belongs to the thread that made the refreshing call; calls from other threads
            // before the next refresh get that same id.
            cachedThreadId = android.os.Process.myTid();
        }

        return cachedThreadId;
    }
}
