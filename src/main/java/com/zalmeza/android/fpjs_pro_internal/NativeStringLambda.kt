/*
 * Wraps a host's component holder as a no-argument function that returns the string from
 * getNativeString(context). invoke advances the shared rolling counters and delegates to
 * readNativeString, which consults NativeLibraryChecker before reading.
 */
package com.zalmeza.android.fpjs_pro_internal

import kotlin.jvm.internal.Lambda

internal class NativeStringLambda(
    private val host: NativeStringHost
) : Lambda<String>(0), () -> String {
    /**
     * Both counters are shared by every instance, and each update reduces its value modulo 128.
     */
    companion object {
        // Rolling state values updated on every call
        @JvmField
        var invokeState = 0
        @JvmField
        var readState = 1
    }

    fun readNativeString(): String {
        val m = invokeState + 57
        readState = m % 128

        if (m % 2 == 0) {
            host.componentHolder
            NativeLibraryChecker.isLibraryLoaded()
            throw NullPointerException()
        } else {
            val componentsHolder = host.componentHolder
            val context = host.context
            if (NativeLibraryChecker.isLibraryLoaded()) {
                return componentsHolder.getNativeString(context)!!.also {
                    val next = invokeState + 9
                    readState = next % 128
                    if (next % 2 == 0) {
                        throw NullPointerException()
                    }
                }
            } else {
                // Reached when the checker returns false, so no native read is attempted.
                throw SignalException()
            }
        }
    }

    override fun invoke(): String {
        val m = readState
        // The xor plus shifted-and sum equals m + 83, so readState 1 gives 82 + 2 = 84.
        invokeState = ((m xor 83) + ((m and 83) shl 1)) % 128
        return readNativeString().also {
            val current = readState
            val sum = ((current and 13) shl 1) + (current xor 13)
            invokeState = sum % 128
            if (sum % 2 != 0) {
                throw NullPointerException()
            }
        }
    }
}
