/*
 * Returns the current thread's id and holds two static counters that other classes advance modulo
 * 128.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class ThreadUtil {
    public static int flowIndex;
    public static int flowCounter = 1;

    public final static long getThreadId() {
        return java.lang.Thread.currentThread().getId();
    }
}
