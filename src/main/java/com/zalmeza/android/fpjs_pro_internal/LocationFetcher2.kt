/*
 * Looks up a device location with a time limit. getLocation wraps a LocationTask in a reflectively
 * resolved static method that receives the timeout, two false flags, the task, the value 6 and
 * null, then unwraps the result to a Location, or null when no value is present. When run, the
 * task gets a location source through dispatch, asks it for a location with the same timeout and
 * then checks the context's timeout. Shared companion counters step modulo 128 on each call, and
 * their parity decides whether a call returns normally or throws.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.graphics.Color
import android.location.Location
import android.os.SystemClock
import android.view.View
import android.view.ViewConfiguration
import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext
import java.lang.reflect.Method
import kotlin.jvm.functions.Function1

class LocationFetcher2(
    val source: LocationSource,
    val cached: SeedSource,
    val maxAgeMillis: Boolean,
    val tickCount: Long
) {

    /**
     * The location is null whenever the timed run produces no value.
     */
    fun getLocation(timeoutMs: Long): Location? {
        val task = LocationTask(this, timeoutMs)
        val result = try {
            val method = MethodResolver.cached(-1815327613) ?: MethodResolver.resolve(
                ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 40619).toChar(),
                52 - (ViewConfiguration.getTapTimeout() shr 16),
                222 - View.resolveSizeAndState(0, 0, 0),
                -1707113179,
                "setPivotYN16904",
                arrayOf(
                    Long::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Function1::class.java,
                    Int::class.javaPrimitiveType,
                    Any::class.java
                )
            )
            (method as Method).invoke(null, timeoutMs, false, false, task, 6, null) as Result2<*, *>
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // valueOr returns the fallback null unless the result holds a value.
        val location = ResultUnwrap.valueOr(result, null) as Location?
        val step = stateCounter + 17
        tempState = step % 128
        // With the initial stateCounter 1, step is 18, which is even, so this first call returns
        // normally.
        if (step % 2 != 0) {
            val trap = 10 / 0
        }
        return location
    }

    private class LocationTask(
        private val fetcher: LocationFetcher2,
        private val timeout: Long
    ) : Function1<SafeWithTimeoutProContext, Location?> {

        /**
         * Runs on the timed context supplied by the resolved method.
         */
        fun locate(context: SafeWithTimeoutProContext): Location? {
            val step = taskState + 103
            taskCounter = step % 128
            val parity = step % 2
            val args = arrayOf<Any?>(fetcher)
            val spread = Noise.Source.next()
            val drift = Noise.Source.next()
            // Only the fetcher is packed into args, so this call relies on dispatch taking the
            // branch that returns fetcher.source.
            val location = (LocationFetcher2.dispatch(
                args,
                213583762,
                Noise.Source.next(),
                spread,
                Noise.Source.next(),
                -213583761,
                drift
            ) as LocationSource).fetch(timeout)
            // Runs after the fetch returns, so a timeout is only detected once fetch itself has
            // finished.
            context.checkTimeout()
            if (parity == 0) {
                val trap = 90 / 0
            }
            return location
        }

        override operator fun invoke(p1: SafeWithTimeoutProContext): Location? {
            // The counters step again here, before and after locate.
            taskState = (taskCounter + 49) % 128
            val location = locate(p1)
            val step = taskState + 29
            taskCounter = step % 128
            if (step % 2 == 0) {
                val trap = 75 / 0
            }
            return location
        }

        companion object {
            @JvmField
            var taskState = 0

            @JvmField
            var taskCounter = 1

            init {
                preInit()
                setUp()
                taskState = 0
                taskCounter = 1
            }

            // Intentionally empty.
            @JvmStatic
            fun setUp() {}

            // Intentionally empty.
            @JvmStatic
            fun preInit() {}
        }
    }

    companion object {
        @JvmField
        var callCount = 0

        @JvmField
        var cachedTime = 0

        @JvmField
        var tempState = 0

        @JvmField
        var stateCounter = 1

        /**
         * Refreshes the cached elapsed realtime once every 7505660 calls and returns the cached value.
         */
        @JvmStatic
        fun elapsedSeconds(): Int {
            // True on the first call and on every 7505660th call after it; all other calls reuse
            // the stored value.
            val counter = (callCount % 7505660) == 0
            callCount += 1
            return if (counter) {
                // The elapsed realtime is in milliseconds and is truncated to Int, so it wraps
                // after about 24.8 days of uptime.
                cachedTime = SystemClock.elapsedRealtime().toInt()
                cachedTime
            } else cachedTime
        }

        /**
         * Depending on the mixed keys, either returns the fetcher's location source
         * or runs a timed location fetch for it.
         */
        @JvmStatic
        fun dispatch(
            args: Array<Any?>,
            key: Int,
            jitter: Int,
            spread: Int,
            offset: Int,
            keyComplement: Int,
            drift: Int
        ): Any? {
            // These masks combine key, keyComplement and spread bitwise and, together with jitter,
            // offset and drift, feed a check whose result picks the branch.
            val invComplement = keyComplement.inv()
            val invSpread = spread.inv()
            val pairMask = (invComplement or invSpread).inv() or (invComplement or key).inv() or (invSpread or key).inv()
            val invKey = key.inv()
            val keyMask = (invKey or keyComplement).inv() or (invSpread or keyComplement).inv()
            val allMask = (invComplement or invKey or invSpread).inv()
            val combined = OpaqueMath.Combine.eval(offset, 2078889904, -2109949842 * jitter + (key + keyComplement + drift))
            if (OpaqueMath.Check.eval(
                    combined,
                    458489856,
                    -1524517520 * offset + (-843101306 * jitter + (-573803307 * drift
                        + (allMask * 518 + (keyMask * 518 + (pairMask * -518 + (keyComplement * -573802789
                        + (key * -573803825 + 196542130))))))),
                    64749568,
                    671350784 * combined + (922746880 * offset + (610271232 * jitter + (1196425216 * drift
                        + (-1134570258 * allMask + (keyMask * -1134570258 + (1134570258 * pairMask
                        + (61854959 * keyComplement + (-1963971821 * key + 932184064))))))))
                ) != 1
            ) {
                // This branch needs a second args element holding the timeout as a Number.
                val fetcher = args[0] as LocationFetcher2
                val timeout = (args[1] as Number).toLong()
                val task = FetcherTask(fetcher)
                val result = try {
                    val method = MethodResolver.cached(-1815327613) ?: MethodResolver.resolve(
                        (40619 - Color.alpha(0)).toChar(),
                        (ViewConfiguration.getKeyRepeatDelay() shr 16) + 52,
                        222 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                        -1707113179,
                        "setPivotYN16904",
                        arrayOf(
                            Long::class.javaPrimitiveType,
                            Boolean::class.javaPrimitiveType,
                            Boolean::class.javaPrimitiveType,
                            Function1::class.java,
                            Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                    )
                    (method as Method).invoke(null, timeout, false, false, task, 6, null) as Result2<*, *>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Same unwrapping as in getLocation: null when the timed run produced no value.
                val location = ResultUnwrap.valueOr(result, null) as Location?
                val step = stateCounter + 103
                tempState = step % 128
                if (step % 2 != 0) {
                    throw NullPointerException()
                }
                return location
            }
            // This branch only reads fetcher.source and steps the counters; an even step throws
            // NullPointerException.
            val fetcher = args[0] as LocationFetcher2
            val state = tempState
            stateCounter = (state + 45) % 128
            val locationSource = fetcher.source
            val step = state + 69
            stateCounter = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return locationSource
        }
    }
}
