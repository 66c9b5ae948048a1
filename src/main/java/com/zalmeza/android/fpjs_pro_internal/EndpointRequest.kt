/*
 * Builds a request whose URL is computed once, at construction, from a ParsedRange. The api key
 * and range go into a RangeLookup, which is passed to a method resolved by reflection. The
 * resulting region, with range.first as the fallback given to Results.getOr, is formatted into the
 * URL pattern together with the api key. A request-id query parameter is then appended. The url
 * and mode getters both go through dispatch, which uses its mixed key arguments to choose between
 * the stored URL and the stored Denied mode. headers and payload return empty maps.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.net.Uri
import android.view.View
import android.view.ViewConfiguration

import java.lang.reflect.Method

import kotlin.jvm.functions.Function0

class EndpointRequest(
    componentComposition: ParsedRange
) : RequestBuilder {

    @JvmField
    val requestUrl: String = componentComposition.let {
        val step = ParsedRange.step
        ParsedRange.counter = ((step xor 0x6f) + ((step and 0x6f) shl 1)) % 128
        val range = it.range
        val apiKey = it.apiKey
        val lookup = RangeLookup(apiKey, range)
        // The lookup runs through a method that is resolved reflectively and cached
        val lookupResult = try {
            // The array slots follow the parameter types given to resolve: a long, the lookup in
            // the Function0 slot, an int and an Object.
            val args = arrayOfNulls<Any>(4)
            args[3] = null
            args[2] = 1
            args[1] = lookup
            args[0] = 0L
            // If cached yields null, resolve is called with the parameter types listed below. The
            // resulting Method is invoked statically, with a null receiver.
            val cached = MethodCache.cached(853678683)
            ((cached ?: MethodCache.resolve(
                (40619 - View.resolveSizeAndState(0, 0, 0)).toChar(),
                View.MeasureSpec.getSize(0) + 52,
                (ViewConfiguration.getJumpTapTimeout() shr 16) + 222,
                991024125,
                "component5",
                arrayOf<Class<*>>(java.lang.Long.TYPE, Function0::class.java, Integer.TYPE, Any::class.java)
            )) as Method).invoke(null, *args) as Result2<*, *>
        } catch (e: Throwable) {
            // Reflection wraps exceptions thrown by the target in InvocationTargetException, so
            // the underlying cause is rethrown when there is one. Any other throwable, such as a
            // failed cast of the result, is rethrown as it is.
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }
        // The value returned by getOr is read as a Number and narrowed to Int before it is
        // formatted.
        val region = (Results.getOr(lookupResult, range.first) as Number).toInt()
        // urlFormat takes the region as its first format argument and the api key as its second. A
        // specifier whose type does not match its argument makes String.format throw.
        val endpointUrl = Uri.parse(
            String.format(
                it.urlFormat,
                region,
                apiKey
            )
        )
        val built = endpointUrl.buildUpon().apply {
            // The request id is formatted by ParamFormatter and appended as a query parameter,
            // which Uri.Builder encodes.
            val requestIdKey = EncodedString.RequestIdKey.instance.value()
            appendQueryParameter(requestIdKey, ParamFormatter.format(it.requestId))
        }.build().toString()
        val counter = ParsedRange.counter
        ParsedRange.step = ((counter and 0x51) + (counter or 0x51)) % 128
        built
    }

    @JvmField
    val requestMode: Outcome.Denied = Outcome.Denied

    @JvmField
    val requestHeaders: Map<String, String> = emptyMap()

    /**
     * Each getter fills the salts from RequestNoise and passes a fixed key pair that enters the
     * hash through its sum. Here -858905425 + 858905425 = 0; the mode getter passes 24265793 and
     * -24265792, which sum to 1.
     */
    override val url: String
        get() {
            val args = arrayOf<Any?>(this)
            val first = RequestNoise.next()
            val second = RequestNoise.next()
            val third = RequestNoise.next()
            return dispatch(args, first, -858905425, RequestNoise.next(), 858905425, second, third) as String
        }

    override val mode: Outcome
        get() {
            val parity = (counter + 23) % 2
            val args = arrayOf<Any?>(this)
            val first = RequestNoise.next()
            val second = RequestNoise.next()
            val third = RequestNoise.next()
            val fourth = RequestNoise.next()
            if (parity == 0) {
                dispatch(args, first, 24265793, fourth, -24265792, second, third) as Outcome.Denied
                throw NullPointerException()
            }
            return dispatch(args, first, 24265793, fourth, -24265792, second, third) as Outcome.Denied
        }

    override val headers: Map<String, String>
        get() {
            if ((counter + 99) % 2 == 0) {
                throw NullPointerException()
            }
            return requestHeaders
        }

    override fun payload(context: RequestContext): Map<String, Any> {
        if ((counter + 67) % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return emptyMap()
    }

    companion object {
        @JvmField
        var counter: Int = 0

        /**
         * Picks from the mixed key arguments whether the url or the mode of the request in args[0] is returned.
         */
        @JvmStatic
        fun dispatch(
            args: Array<Any?>,
            saltA: Int,
            branchKey: Int,
            saltB: Int,
            branchMask: Int,
            saltC: Int,
            saltD: Int
        ): Any? {
            // The key pair and all four salts feed Mixer.Hash.mix and a long linear combination,
            // computed with wrapping Int arithmetic. If Mixer.Branch.select returns anything other
            // than 1, the URL is returned; a result of 1 returns the mode.
            val keyInverted = branchKey.inv()
            val maskInverted = branchMask.inv()
            val maskA = (saltA.inv() or maskInverted).inv()
            val maskB = saltA or maskInverted
            val hash = Mixer.Hash.mix(saltB, -1809372279, -189913888 * saltD + (branchMask + branchKey + saltC))
            if (Mixer.Branch.select(
                    hash, -2050686976,
                    saltB * -1872984789 + (saltD * 1843362976 + (saltC * 986544659 +
                        (maskB * 881 + (maskA * -881 + (keyInverted * -881 + (branchKey * 986543778 + (branchMask * 986545540 + 223666697))))))),
                    1179713536,
                    -70844416 * hash + (1092222976 * saltB + (952107008 * saltD + (-271974400 * saltC + (-282608405 * maskB +
                        (282608405 * maskA + (keyInverted * 282608405 + (10634006 * branchKey + (-554582804 * branchMask - 1671495680))))))))
                ) != 1
            ) {
                // args[0] must hold the EndpointRequest itself, and both getters pass this.
                val request = args[0] as EndpointRequest
                val current = counter
                val url = request.requestUrl
                if ((current + 73) % 2 == 0) {
                    throw NullPointerException()
                }
                return url
            }
            val request = args[0] as EndpointRequest
            val next = counter + 71
            val reduced = next % 128
            val parity = next % 2
            val mode = request.requestMode
            if (parity == 0) {
                throw NullPointerException()
            }
            // (r and 0x21) + (r or 0x21) equals r + 33. Worked trace: with counter 0, next is 71,
            // so the parity is odd and the throw above is skipped. reduced is 71, mixed is 71 + 33
            // = 104, and counter becomes 104. Because 104 is even, the mode is returned.
            val mixed = (reduced and 0x21) + (reduced or 0x21)
            counter = mixed % 128
            if (mixed % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            return mode
        }
    }

}
