/*
 * Reports whether a Location is mocked by wrapping the platform check in a MockLocationLambda and
 * passing it to a method fetched from MethodRegistry and called by reflection. That call returns a
 * TimeoutResult, which ResultUnwrapper turns into the Boolean answer, with false as the fallback.
 * Separately, a call counter and a cached CPU-time sample let sampleCpuTime read the clock only on
 * some calls.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.graphics.Color
import android.location.Location
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import java.lang.reflect.Method
import kotlin.jvm.functions.Function1

object CpuLocationCheck {
    @JvmStatic
    fun isMockLocation(location: Location): Boolean {
        val check = MockLocationLambda(location)
        val fallback = false
        val result = try {
            // The order must match parameterTypes below: a Long, two Booleans, the Function1, an
            // Int and an Object, with the fallback filling both Boolean slots.
            val args = arrayOf<Any?>(0L, fallback, fallback, check, 7, null)
            // The runner is resolved by reflection once and then served from the cache
            var method = MethodRegistry.lookup(-1815327613)
            // On a cache miss, three seeds built from platform calls go to resolve with the key,
            // the method name and the parameter types.
            if (method == null) {
                val seedChar = (40619 - Color.alpha(0)).toChar()
                val seedLength = 52 - TextUtils.getTrimmedLength("")
                val seedSign = java.lang.Long.signum(SystemClock.elapsedRealtimeNanos()) + 221
                val parameterTypes = arrayOf<Class<*>>(
                    java.lang.Long.TYPE,
                    java.lang.Boolean.TYPE,
                    java.lang.Boolean.TYPE,
                    Function1::class.java,
                    java.lang.Integer.TYPE,
                    Any::class.java
                )
                method = MethodRegistry.resolve(seedChar, seedLength, seedSign, -1707113179, "setPivotYN16904", parameterTypes)
            }
            (method as Method).invoke(null, *args) as TimeoutResult
        } catch (e: Throwable) {
            // Method.invoke wraps exceptions in InvocationTargetException, so the cause is
            // rethrown to surface the real error; without a cause the caught exception itself is
            // rethrown.
            throw e.cause ?: e
        }
        return ResultUnwrapper.valueOr(result, fallback) as Boolean
    }

    @JvmField
    var cpuCallCount = 0

    @JvmField
    var cachedCpuTime: Int = 0

    @JvmStatic
    fun sampleCpuTime(): Int {
        val index = cpuCallCount.also { cpuCallCount++ }
        // The clock is read only when the pre-increment count is a multiple of 5629425, starting
        // with the first call (index 0); index 1 returns the value stored at index 0.
        if (index % 5629425 != 0) return cachedCpuTime
        // getElapsedCpuTime returns milliseconds as a Long, and toInt keeps only its low 32 bits.
        cachedCpuTime = Process.getElapsedCpuTime().toInt()
        return cachedCpuTime
    }
}
