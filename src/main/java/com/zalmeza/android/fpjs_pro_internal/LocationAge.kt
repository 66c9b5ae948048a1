/*
 * Wraps a Location as a function that returns how many milliseconds have passed since that fix was
 * taken.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.location.Location
import android.os.SystemClock
import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext

internal class LocationAge(
    private val location: Location,
) : Function1<SafeWithTimeoutProContext, Long> {

    override fun invoke(p1: SafeWithTimeoutProContext): Long {
        return getAgeMillis(p1)
    }

    fun getAgeMillis(context: SafeWithTimeoutProContext): Long {
        val clock = SystemClock.elapsedRealtimeNanos()

        // Both readings come from the elapsed-realtime clock, so a 2_500_000_000 ns gap becomes
        // 2500 ms after truncating division.
        return (clock - location.elapsedRealtimeNanos) / 1_000_000L
    }
}
