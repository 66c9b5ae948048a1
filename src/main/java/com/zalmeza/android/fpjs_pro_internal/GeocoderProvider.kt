/*
 * Builds a geocoder for the application context fixed to the US locale, and keeps a shared uptime
 * reading that is refreshed only now and then.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context
import android.location.Geocoder
import android.os.SystemClock
import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext
import java.util.Locale

internal class GeocoderProvider(private val appContext: Context) :
    (SafeWithTimeoutProContext) -> Geocoder {
    override fun invoke(context: SafeWithTimeoutProContext): Geocoder {
        return getSignal(context)
    }

    /**
     * A new Geocoder is made on each call and none is kept.
     */
    fun getSignal(context: SafeWithTimeoutProContext): Geocoder {
        return Geocoder(appContext, Locale.US)
    }

    companion object {
        var counter = 0
        var cachedUptime = 0

        @JvmStatic
        fun getUptimeMillis(): Int {
            // The counter starts at 0, so the first call reads the clock; after that it is read
            // once per 7318464 calls, and the calls in between return the stored value.
            if (counter++ % 7318464 == 0) {
                // Milliseconds since boot are narrowed to Int.
                cachedUptime = SystemClock.uptimeMillis().toInt()
            }
            return cachedUptime
        }
    }
}
