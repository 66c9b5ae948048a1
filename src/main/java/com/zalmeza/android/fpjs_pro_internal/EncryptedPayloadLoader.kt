/*
 * Turns stored bytes into an ElapsedTimeSource and then schedules a refresh of those bytes. Every
 * stage passes a Success or Failure value along, and a value of any other type raises
 * NoWhenBranchMatchedException. loadPayload settles its result first and only then builds a
 * DecodeLambda, whose refreshCache replaces the stored bytes only when the new bytes parse and
 * carry an Accepted state. The companion's counters are shared statics, and decodeString and
 * decodeChars rebuild the names that registerValue and the per-character steps resolve by
 * reflection.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import kotlin.NoWhenBranchMatchedException
import kotlin.Pair
import kotlin.Unit
import kotlin.jvm.functions.Function0
import java.lang.reflect.Method

// Reads the stored payload for the key from 'storage', parses it with 'cipher'
// and falls back to 'fallbackResult'. A refresh task then loads a fresh payload
// from 'target' and writes it back to 'storage'.
internal class EncryptedPayloadLoader(
    @JvmField val target: Any,
    @JvmField val storage: Transport2,
    @JvmField val cipher: ResponseParser,
    @JvmField val fallbackResult: ElapsedTimeSource,
    @JvmField val keyProvider: StringTable
) : PayloadSource {

    // Reloads the payload from 'target' and stores it when it parses and its state is accepted.
    private class DecodeLambda(private val loader: EncryptedPayloadLoader) : Function0<Unit> {

        /**
         * Runs load, then parse and check, then store over one Success or Failure value. Only a
         * Success that survives every stage reaches storage.send, so a load failure, a parse
         * failure or a non-Accepted state leaves the stored bytes untouched. What gets stored is
         * the raw content, the same form that loadPayload later hands to cipher.parseResponse.
         */
        fun refreshCache() {
            runStep = (runPhase + 63) % 128
            val target = loader.target
            // lookup returns a Method for the id or null, and resolve is called with these
            // arguments only on null. The Method is invoked on target with no arguments, and its
            // result is expected to be Success or Failure.
            var loaded: Any? = try {
                val cached = MethodLookup.lookup(-1887110506)
                ((cached ?: MethodLookup.resolve(
                    65 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                    -1 - android.os.Process.getGidForName(""),
                    ExpandableListView.getPackedPositionGroup(0L).toChar(),
                    1346328643,
                    false,
                    "",
                    arrayOf<Class<*>>()
                )) as Method).invoke(target)
            } catch (e: Throwable) {
                // Reflection wraps whatever the invoked method throws in
                // InvocationTargetException. Rethrowing the cause surfaces that original
                // exception, or e itself when it has no cause. Every reflective call below unwraps
                // its exceptions the same way.
                throw e.cause ?: e
            }

            if (loaded is Success) {
                val content = loaded.value as ByteArray
                // Passes fallbackResult as the second argument, just as loadPayload does for
                // stored bytes, so both paths parse alike.
                val parsingAction = loader.cipher.parseResponse(content, loader.fallbackResult)
                if (parsingAction is Success) {
                    val response = parsingAction.value as KernelResult
                    // Keeps the KernelResult for the state check and the raw bytes for storing.
                    loaded = Success(Pair(response, content))
                } else {
                    if (parsingAction !is Failure) {
                        throw NoWhenBranchMatchedException()
                    }
                    runStep = (runPhase + 65) % 128
                    // The parse Failure replaces the load result, so the next two stages see
                    // Failure and nothing is stored.
                    loaded = parsingAction
                }
            } else {
                if (loaded !is Failure) {
                    throw NoWhenBranchMatchedException()
                }
                runStep = (runPhase + 37) % 128
            }

            if (loaded is Success) {
                val next = runPhase + 83
                runStep = next % 128
                if (next % 2 != 0) {
                    ((loaded.value as Pair<*, *>).first as KernelResult).state
                    throw NullPointerException()
                }
                // Any state other than ResultKinds.Accepted turns the Success into a Failure,
                // which blocks the store step even though the bytes parsed.
                if (((loaded.value as Pair<*, *>).first as KernelResult).state !is ResultKinds.Accepted) {
                    // BranchCounters.base and current are statics of another object; they are
                    // stepped here modulo 128 before the Failure is built.
                    var base = BranchCounters.base
                    val step = base + 51
                    BranchCounters.current = step % 128
                    if (step % 2 != 0) {
                        throw NullPointerException()
                    }
                    base += 21
                    BranchCounters.current = base % 128
                    val error = Exception("")
                    val failure = Failure(error)
                    runStep = (runPhase + 105) % 128
                    loaded = failure
                }
            } else {
                if (loaded !is Failure) {
                    throw NoWhenBranchMatchedException()
                }
                runStep = (runPhase + 37) % 128
            }

            if (loaded is Success) {
                val parsedResult = loaded.value as Pair<*, *>
                val storage = loader.storage
                val content = parsedResult.second as ByteArray
                // The key is resolved again at store time, through the same keyProvider.resolve()
                // call that loadPayload uses to fetch.
                storage.send(
                    loader.keyProvider.resolve(),
                    content
                )
            }
        }

        /**
         * runPhase is updated from runStep before refreshCache runs, and any exception from
         * refreshCache propagates to whoever calls this task.
         */
        override fun invoke() {
            val next = runStep + 115
            runPhase = next % 128
            val parity = next % 2
            refreshCache()
            if (parity == 0) {
                throw NullPointerException()
            }
        }

        companion object {
            /**
             * Holds the step values that decodeString reads; initTable assigns it during companion
             * initialisation, before any decode call.
             */
            @JvmField
            var table: ByteArray? = null
            @JvmField
            var charStep = 0
            @JvmField
            var charPhase = 1
            /**
             * runStep and runPhase are stepped by invoke, refreshCache and registerValue; each
             * update adds a constant and reduces modulo 128, keeping them in 0 to 127.
             */
            @JvmField
            var runStep = 0
            @JvmField
            var runPhase = 1
            /**
             * Passed as the third argument of each per-character call in decodeChars, and XORed
             * with another constant to form the placement mask.
             */
            const val SEED = -3146634995635898145L

            init {
                initTable()
            }

            /**
             * Builds count*3+1 bytes: the first is 113 - shift, and each later byte adds
             * table[position] to the running Int, with position starting at start*4+4 and
             * advancing once per byte; toByte keeps the low 8 bits. For start 1 and count 2 that
             * is 7 bytes, using table positions 8 through 13. String(bytes, 0) uses hibyte 0, so
             * each char code equals the byte's unsigned value, from 0 to 255.
             */
            @JvmStatic
            fun decodeString(start: Int, count: Byte, shift: Short): String {
                var position = start * 4 + 4
                var value = 113 - shift
                val last = count * 3
                val bytes = ByteArray(last + 1)
                val bytesTable = table
                var index: Int
                if (bytesTable == null) {
                    index = 0
                    value = position++ + value
                } else {
                    index = 0
                }
                while (true) {
                    bytes[index] = value.toByte()
                    if (index == last) {
                        return java.lang.String(bytes, 0).toString()
                    }
                    index++
                    val step = bytesTable!![position]
                    position++
                    value += step
                }
            }

            /**
             * Splits input into a 4-char header and a body, then replaces each body char with the
             * Char that a reflective method returns for three longs: the body char XOR header char
             * position % 4, the body offset position - 4, and SEED. Only the body is written to
             * out[0]. The input needs at least 4 chars; with fewer, the final String gets a
             * negative count and throws.
             */
            @JvmStatic
            fun decodeChars(input: String, flag: Int, out: Array<Any?>) {
                val chars = input.toCharArray()
                charPhase = (charStep + 19) % 128
                val cursor = CharCursor()
                val seed = SEED
                val mask = 0xd360a175c9c84338UL.toLong() xor seed
                val length = chars.size
                val output = CharArray(length)
                var tail = 4
                var head = 0
                // Spreads the characters between the 4-char header and the body.
                for (index in chars.indices) {
                    // A char goes to the header when bit index of the mask equals flag and a
                    // header slot is free. Body placements skip head++ through continue, so head
                    // counts header chars only. Once the body is full, the remaining chars go to
                    // the header, so each slot gets exactly one char. A flag of -1 never matches a
                    // bit, which puts the last four chars in the header. For index 64 and up, the
                    // shift distance wraps modulo 64.
                    if (((mask ushr index) and 1L) == flag.toLong() && head < 4) {
                        output[head] = chars[index]
                    } else {
                        if (tail < length) {
                            output[tail] = chars[index]
                            tail++
                            continue
                        }
                        output[head] = chars[index]
                    }
                    head++
                }
                cursor.index = 4
                // The loop ends only when the cursor-advancing call below raises cursor.index to
                // length or beyond; that call receives the cursor object, and its offset is set
                // first.
                while (true) {
                    val position = cursor.index
                    if (position >= length) {
                        break
                    }
                    charPhase = (charStep + 125) % 128
                    val offset = position - 4
                    cursor.offset = offset
                    val mixed = (output[position].code xor output[position % 4].code).toLong()
                    val charValue = try {
                        val args = arrayOf<Any?>(mixed, offset.toLong(), seed)
                        var method = MethodLookup.lookup(-1822649204)
                        if (method == null) {
                            val first = 52 - Color.argb(0, 0, 0, 0)
                            val second = 2227 - Color.alpha(0)
                            val marker = (ExpandableListView.getPackedPositionChild(0L) + 16953).toChar()
                            val name = decodeString(0, 0, 0)
                            val types = arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                            method = MethodLookup.resolve(first, second, marker, 1290221145, false, name, types)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    output[position] = charValue
                    // Advances the cursor.
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method = MethodLookup.lookup(-773060065)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                View.combineMeasuredStates(0, 0) + 52,
                                2951 - (ViewConfiguration.getLongPressTimeout() shr 16),
                                View.combineMeasuredStates(0, 0).toChar(),
                                240625866,
                                false,
                                decodeString(0, 0, 1),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Skips the header: with 10 input chars, positions 4 to 9 give a 6-char result.
                val result = String(output, 4, length - 4)
                charStep = (charPhase + 45) % 128
                out[0] = result
            }

            @JvmStatic
            fun initTable() {
                table = byteArrayOf()
            }

            /**
             * Combines low and high into one long and passes it to a static java.lang.Long method
             * named by decodeChars. It then calls a two-argument Map method, also named by
             * decodeChars, on the map returned by a HookRegistry method, passing a decoded key and
             * that result. The HookGuard field is read first and its value discarded, so a failure
             * there stops the call before any counter or the map changes.
             */
            @JvmStatic
            fun registerValue(low: Long, high: Long) {
                // high shl 32 fills the upper word and the XOR adds low. A negative low has its
                // upper 32 bits set, so it also flips the upper word. Low 5 and high 1 give
                // 0x100000005.
                val combined = low xor (high shl 32)
                HookGuard::class.java.getField("").get(null)
                runStep = (runPhase + 69) % 128
                runPhase = (runStep + 107) % 128
                val boxed = try {
                    val args = arrayOf<Any?>(combined)
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    // The sign of the scroll friction becomes flag 1, 0 or -1.
                    val flag = if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeChars("", flag, nameOut)
                    val name = nameOut[0] as String
                    // getMethod finds public methods only. A name with no matching static
                    // Long(long) method throws NoSuchMethodException, which has no cause and is
                    // rethrown as it is.
                    val method = Long::class.javaObjectType.getMethod(name, java.lang.Long.TYPE)
                    method.isAccessible = true
                    method.invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val registry = HookRegistry::class.java.getField("").get(null)
                val map = try {
                    val method = HookRegistry::class.java.getMethod("")
                    method.isAccessible = true
                    method.invoke(registry)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val keyOut = arrayOfNulls<Any>(1)
                // makeMeasureSpec(0, 0) is 0, so the flag is 1.
                decodeChars("", View.MeasureSpec.makeMeasureSpec(0, 0) + 1, keyOut)
                val key = keyOut[0] as String
                try {
                    val args = arrayOf<Any?>(key, boxed)
                    val nameOut = arrayOfNulls<Any>(1)
                    // The long-press timeout shifted right by 16 is 0 for any timeout below 65536
                    // ms, so this flag is also 1.
                    decodeChars("", 1 - (ViewConfiguration.getLongPressTimeout() shr 16), nameOut)
                    val name = nameOut[0] as String
                    val method = MutableMap::class.java.getMethod(name, Any::class.java, Any::class.java)
                    method.isAccessible = true
                    method.invoke(map, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }
    }

    /**
     * Any Failure, from the fetch or from parsing, yields fallbackResult, and a Success is
     * narrowed to its KernelResult.result. The value is fixed before the refresh task exists, so a
     * refresh run during the reflective call cannot change what this call returns.
     */
    override fun loadPayload(): ElapsedTimeSource {
        val encryptedPayload = storage.fetch(
            keyProvider.resolve()
        )
        val parsedPayload: Any? = when (encryptedPayload) {
            is Success -> {
                val payload = encryptedPayload.value as ByteArray
                cipher.parseResponse(
                    payload,
                    fallbackResult
                )
            }
            is Failure -> encryptedPayload
            else -> throw NoWhenBranchMatchedException()
        }
        val loadedPayload: Any? = when (parsedPayload) {
            is Success -> Success((parsedPayload.value as KernelResult).result)
            is Failure -> parsedPayload
            else -> throw NoWhenBranchMatchedException()
        }
        val decodedResult = when (loadedPayload) {
            is Success -> loadedPayload.value
            is Failure -> fallbackResult
            else -> throw NoWhenBranchMatchedException()
        } as ElapsedTimeSource

        val refreshTask = DecodeLambda(this)
        // Hands the refresh task to a reflectively resolved method.
        try {
            val args = arrayOf<Any?>(refreshTask)
            val cached = CachedMethods.lookup(438988851)
            ((cached ?: CachedMethods.resolve(
                (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                52 - (ViewConfiguration.getEdgeSlop() shr 16),
                Drawable.resolveOpacity(0, 0) + 584,
                333035925,
                "",
                arrayOf<Class<*>>(Function0::class.java)
            )) as Method).invoke(null, *args)
            // The result is returned only if the reflective call returns normally; if it throws,
            // the unwrapped exception takes the result's place.
            return decodedResult
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
}
