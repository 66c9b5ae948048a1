/*
 * Wraps one string as an Outcome2 result and returns it unchanged from getValue. A static helper
 * also caches the process CPU time.
 */
package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.NotNull;

public final class StringValue2 extends Outcome2 {
    public static int constructorCalls;
    public static int cachedCpuTime;
    @NotNull
    public final String value;

    public StringValue2(@NotNull String str) {
        super();
        this.value = str;
    }

    // Refreshes the cached CPU time only once every 5367566 calls
    public static int getCpuTime() {
        // The remainder uses the count before the increment. So the first call (count 0) reads
        // Process.getElapsedCpuTime, and the next 5367565 calls return the cached value. The long
        // millisecond value is truncated to int.
        int calls = constructorCalls;
        int remainder = calls % 5367566;
        constructorCalls = calls + 1;
        if (remainder != 0) {
            return cachedCpuTime;
        }
        return cachedCpuTime = (int) android.os.Process.getElapsedCpuTime();
    }

    @Override
    public final Object getValue() {
        return value;
    }
}
