/*
 * Defines an Error subtype whose companion holds a string decoder and a helper that writes a
 * converted long into a shared map. decryptStrings reads pairs of ints as four-char blocks and
 * runs each block through sixteen Feistel-style rounds. Its eighteen keys come from passing each
 * valueStorage entry through a method resolved by reflection. storeLong calls decryptStrings three
 * times to get the names it then invokes by reflection. Every decryptStrings call reads and
 * rewrites both companion counters, which are shared mutable state with no synchronization.
 */
package com.zalmeza.android.fpjs_pro

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.zalmeza.android.fpjs_pro_internal.CipherRounds
import com.zalmeza.android.fpjs_pro_internal.ClassHolder
import com.zalmeza.android.fpjs_pro_internal.HandlerHolder
import com.zalmeza.android.fpjs_pro_internal.MethodCache
import java.lang.reflect.Method

class NotAvailableWithoutUA(requestId: String?, errorDescription: String) : Error(requestId, errorDescription) {

    companion object {
        @JvmField
        var pendingTaskCount: Int = 0

        /**
         * Starts at 1, but decryptStrings sets it to (pendingTaskCount + 5) % 128 before it is
         * first read there.
         */
        @JvmField
        var activeTaskCount: Int = 1

        /**
         * Eighteen seed entries. Each index from 0 to 17 is turned into one decoding key by the
         * method looked up under 886179121.
         */
        @JvmField
        val valueStorage = intArrayOf(-348995869, -1834321236, 362044029, 1840052643, 254653734, -1673286340,
            -2040018744, -759469899, -639702193, -252704031, -2039365149, 322443922, -318617808, 806452735,
            2058966526, 1795976118, -1057488490, -418336184)

        // Decodes [encrypted] block by block with round keys derived from [valueStorage]
        // and stores the first [length] characters as a String in result[0].
        @JvmStatic
        fun decryptStrings(encrypted: IntArray, length: Int, result: Array<Any?>) {
            // state.index is the read position in encrypted. Within this method only the
            // reflective call at the end of each block changes it, so the main loop depends on
            // that call to move forward.
            val state = CipherRounds()
            val block = CharArray(4)
            // Each int yields two chars, so the buffer holds encrypted.size * 2 chars. For
            // example, 4 ints give 8 chars, and a length of 7 keeps 7 of them.
            val chars = CharArray(encrypted.size * 2)
            // The parity of seed picks the first loop's start index. For example, pendingTaskCount
            // 0 gives seed 5, which is odd, so index starts at 0.
            val seed = pendingTaskCount + 5
            activeTaskCount = seed % 128
            val firstPass: IntArray
            var index: Int
            if (seed % 2 == 0) {
                firstPass = IntArray(18)
                index = 1
            } else {
                firstPass = IntArray(18)
                index = 0
            }
            while (index < 18) {
                val key = valueStorage[index]
                val value = try {
                    val args = arrayOf<Any?>(key)
                    // Uses the method cached under this id and asks MethodCache to resolve it only
                    // when the lookup returns null.
                    var method = MethodCache.cached(886179121)
                    if (method == null) {
                        method = MethodCache.resolve((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 53,
                            TextUtils.getOffsetAfter("", 0) + 587,
                            View.MeasureSpec.makeMeasureSpec(0, 0).toChar(), -345397276, false, "f",
                            arrayOf<Class<*>>(Int::class.java))
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    // Reflection wraps a target's failure in InvocationTargetException, so the
                    // cause is rethrown to surface the target's own exception. A throwable with no
                    // cause is rethrown unchanged.
                    throw e.cause ?: e
                }
                firstPass[index] = value
                index++
                pendingTaskCount = (activeTaskCount + 31) % 128
            }
            // Both branches allocate 18 entries, so keyCount is 18 and the copy below fills keys
            // completely.
            val keyCount = firstPass.size
            val keys = IntArray(keyCount)
            activeTaskCount = (pendingTaskCount + 107) % 128
            val roundKeys = IntArray(18)
            var keyIndex = 0
            // Transforms all 18 seeds starting from index 0, whatever the seed parity. These
            // values are the keys the block loop uses.
            while (keyIndex < 18) {
                val key = valueStorage[keyIndex]
                val value = try {
                    val args = arrayOf<Any?>(key)
                    var method = MethodCache.cached(886179121)
                    if (method == null) {
                        method = MethodCache.resolve(KeyEvent.keyCodeFromString("") + 53,
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 587,
                            (Color.rgb(0, 0, 0) + 16777216).toChar(), -345397276, false, "f",
                            arrayOf<Class<*>>(Int::class.java))
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                roundKeys[keyIndex] = value
                keyIndex++
            }
            System.arraycopy(roundKeys, 0, keys, 0, keyCount)
            state.index = 0
            // encrypted must have an even size. Otherwise reading the second int of the last block
            // goes past the end of the array.
            while (true) {
                var position = state.index
                if (position >= encrypted.size) {
                    break
                }
                // Splits each int into its high 16 bits and its low 16 bits. For example,
                // 0x00410042 gives the chars 'A' then 'B'.
                val first = encrypted[position]
                val high1 = (first shr 16).toChar()
                block[0] = high1
                val low1 = first.toChar()
                block[1] = low1
                position++
                val second = encrypted[position]
                val high2 = (second shr 16).toChar()
                block[2] = high2
                val low2 = second.toChar()
                block[3] = low2
                // Rebuilds each int from its two chars. Char codes lie in 0..65535, so this
                // reproduces the original int's bit pattern, sign bit included.
                state.left = (high1.code shl 16) + low1.code
                state.right = (high2.code shl 16) + low2.code
                CipherRounds.permuteKeys(keys)
                // Rounds 0 to 15 use keys[0] through keys[15]. Each round xors the left half with
                // its key and mixes the result through feistel. The reflective call then combines
                // the mixed value with state to give the new right half, while the old right half
                // becomes the new left.
                for (round in 0 until 16) {
                    pendingTaskCount = (activeTaskCount + 69) % 128
                    state.left = state.left xor keys[round]
                    val mixed = CipherRounds.feistel(state.left)
                    val next = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = state
                        args[2] = state
                        args[1] = mixed
                        args[0] = state
                        var method = MethodCache.cached(1897056276)
                        if (method == null) {
                            method = MethodCache.resolve(KeyEvent.keyCodeFromString("") + 52,
                                TextUtils.indexOf("", '0', 0) + 797,
                                (40768 - ImageFormat.getBitsPerPixel(0)).toChar(), -1364628799, false, "i",
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = next
                }
                // Undoes the swap left by the last round, then xors with keys[16] and keys[17].
                // These two extra keys are why 18 keys are needed.
                val previousLeft = state.left
                val swapped = state.right
                state.left = swapped
                state.right = previousLeft
                val newRight = previousLeft xor keys[16]
                state.right = newRight
                val newLeft = swapped xor keys[17]
                state.left = newLeft
                // ushr keeps the top 16 bits regardless of sign before the value is narrowed to a
                // char.
                block[0] = (newLeft ushr 16).toChar()
                block[1] = newLeft.toChar()
                block[2] = (newRight ushr 16).toChar()
                block[3] = newRight.toChar()
                CipherRounds.permuteKeys(keys)
                // state.index counts ints and each int yields two chars, so a block's four chars
                // start at state.index * 2. For example, the block read at index 2 writes chars 4
                // through 7.
                val offset = state.index * 2
                chars[offset] = block[0]
                chars[offset + 1] = block[1]
                chars[offset + 2] = block[2]
                chars[offset + 3] = block[3]
                // Runs after the chars are stored, because this call is what changes state.index
                // before the next block is read.
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = state
                    args[0] = state
                    var method = MethodCache.cached(-917023077)
                    if (method == null) {
                        method = MethodCache.resolve(67 - View.combineMeasuredStates(0, 0),
                            ImageFormat.getBitsPerPixel(0) + 262,
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(), 384627790, false,
                            "o", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // length must not exceed encrypted.size * 2, or the String constructor throws. The
            // text is passed back through result[0] rather than returned.
            result[0] = String(chars, 0, length)
        }

        // Joins the two halves into one long, converts it reflectively and stores it in the holder's map.
        @JvmStatic
        fun storeLong(low: Long, high: Long) {
            // The xor places high in the upper 32 bits. The result equals low or (high shl 32)
            // only while low fits in 32 bits. For example, low 5 and high 1 give 4294967301.
            val combined = low xor (high shl 32)
            ClassHolder::class.java.getField("a").get(null)
            val converted = try {
                val args = arrayOf<Any?>(combined)
                val encodedName = intArrayOf(-679177993, 1848156499, 364814420, -1370346906)
                // PointF.length(0, 0) is 0, so the sign term is 0 and nameLength is 7, out of the
                // 8 chars that four ints decode to.
                val length = PointF.length(0.0f, 0.0f)
                val nameLength = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 7
                val nameHolder = arrayOfNulls<Any>(1)
                decryptStrings(encodedName, nameLength, nameHolder)
                val methodName = nameHolder[0] as String
                // Looks up a static method on java.lang.Long that takes a primitive long and calls
                // it with combined. Its name comes from the decoded string.
                val method = Long::class.javaObjectType.getMethod(methodName, Long::class.java)
                method.isAccessible = true
                method.invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Reads the singleton from HandlerHolder's INSTANCE field and calls D8871 on it. The
            // return value is the map that receives the entry.
            val holder = HandlerHolder::class.java.getField("INSTANCE").get(null)
            val map = try {
                val method = HandlerHolder::class.java.getMethod("D8871")
                method.isAccessible = true
                method.invoke(holder)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val encodedKey = intArrayOf(497149385, 1421246256)
            // Two ints decode to four chars, so keyLength must stay between 0 and 4.
            val keyLength = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 3
            val keyHolder = arrayOfNulls<Any>(1)
            decryptStrings(encodedKey, keyLength, keyHolder)
            val entryKey = keyHolder[0] as String
            try {
                val args = arrayOfNulls<Any>(2)
                args[1] = converted
                args[0] = entryKey
                val encodedMapMethod = intArrayOf(2093144461, 772259234)
                // Like keyLength, this must stay between 0 and 4 for two encoded ints.
                val mapMethodLength = 3 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                val mapMethodHolder = arrayOfNulls<Any>(1)
                decryptStrings(encodedMapMethod, mapMethodLength, mapMethodHolder)
                val mapMethodName = mapMethodHolder[0] as String
                // Looks up a two-argument method on java.util.Map by its decoded name and calls it
                // on map with entryKey, then converted.
                val method = Map::class.java.getMethod(mapMethodName, Any::class.java, Any::class.java)
                method.isAccessible = true
                method.invoke(map, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
    }
}
