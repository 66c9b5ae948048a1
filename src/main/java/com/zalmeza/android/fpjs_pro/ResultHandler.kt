/*
 * Declares the callback that receives a built result map, a visitor id, a mapped response and
 * callback parameters. It also holds a cache that reads process CPU time again only every 7214533
 * calls. The suppression lets the interface name Kotlin's internal MapBuilder.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zalmeza.android.fpjs_pro

import android.os.Process
import callbacks.CallbackParams
import kotlin.collections.builders.MapBuilder
import fingerprint.FingerprintResponseMapper

internal interface ResultHandler {
    fun handle(result: MapBuilder<*, *>, visitorId: String, payload: FingerprintResponseMapper, callbackParams: CallbackParams)

    internal object CpuTimeCache {
        @JvmField
        var cachedCpuTime: Int = 0

        @JvmField
        var callCount: Int = 0

        @JvmStatic
        fun getCpuTime(): Int {
            // Call 0 reads the clock. Calls 1 through 7214532 return the cached value, and the
            // count is unsynchronized.
            val index = callCount % 7214533
            callCount += 1
            if (index != 0) return cachedCpuTime
            val newValue = Process.getElapsedCpuTime().toInt()
            cachedCpuTime = newValue
            return newValue
        }
    }
}
