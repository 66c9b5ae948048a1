/*
 * Wraps one Location as a function of a SafeWithTimeoutProContext that ignores the context and
 * returns the platform's mock flag. The companion keeps a counter-based cache of uptime samples.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.location.Location
import android.os.Build
import android.os.SystemClock
import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext

internal class MockLocationLambda(
    private val location: Location,
) : (SafeWithTimeoutProContext) -> Boolean {
    override fun invoke(context: SafeWithTimeoutProContext): Boolean {
        // API 31 added Location.isMock and deprecated isFromMockProvider, so older devices fall
        // back to the latter.
        if (Build.VERSION.SDK_INT >= 31) {
            return location.isMock
        } else {
            @Suppress("DEPRECATION")
            return location.isFromMockProvider
        }
    }

    companion object {
        @JvmField
        var uptimeCallCount = 0

        @JvmField
        var cachedUptimeMillis: Int = 0

        @JvmStatic
        fun sampleUptimeMillis(): Int {
            val index = uptimeCallCount.also { uptimeCallCount++ }
            // SystemClock is read on the first call and every 5390796th call after it; other calls
            // return the cached, Int-truncated value.
            if (index % 5390796 != 0) return cachedUptimeMillis
            cachedUptimeMillis = SystemClock.uptimeMillis().toInt()
            return cachedUptimeMillis
        }
    }
}
