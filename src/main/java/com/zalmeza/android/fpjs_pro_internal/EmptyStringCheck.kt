/*
 * Function object that reports whether a String is empty. invoke casts its argument to String and
 * passes it to isEmptyString. Both methods also advance the shared counter and step fields with
 * modulo-128 arithmetic and throw for some parities of those fields.
 */
package com.zalmeza.android.fpjs_pro_internal

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal object EmptyStringCheck : Lambda<Boolean>(1), Function1<Any?, Boolean> {

    @JvmField
    var counter: Int = 0

    @JvmField
    var step: Int = 1

    init {
        if (((1 and 0x21) + (1 or 0x21)) % 2 != 0) {
            throw NullPointerException()
        }
    }

    fun isEmptyString(s: String): Boolean {
        val first = step + 25
        counter = first % 128
        if (first % 2 != 0) {
            s.length
            throw NullPointerException()
        }
        val empty: Boolean
        // Only a length of zero counts as empty, so a string of spaces reports false.
        if (s.length == 0) {
            val current = step
            // The sum of (a and 0x53) and (a or 0x53) equals a + 0x53. For example, step 1 gives 1
            // + 83 = 84, so counter becomes 84.
            counter = ((current and 0x53) + (current or 0x53)) % 128
            empty = true
        } else {
            step = (counter + 107) % 128
            empty = false
        }
        val last = step + 103
        counter = last % 128
        if (last % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return empty
    }

    override fun invoke(value: Any?): Boolean {
        counter = (step + 29) % 128
        // A null or non-String argument makes this cast throw before any check runs.
        val result = isEmptyString(value as String)
        val current = step
        val mixed = ((current or 3) shl 1) - (current xor 3)
        counter = mixed % 128
        if (mixed % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }
}
