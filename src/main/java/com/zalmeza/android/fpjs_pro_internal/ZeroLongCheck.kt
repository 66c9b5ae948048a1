/*
 * Function object that reports whether a number is zero. invoke casts its argument to Number,
 * converts it to Long and passes it to isZero. Both methods also advance the shared counter and
 * step fields modulo 128.
 */
package com.zalmeza.android.fpjs_pro_internal

import guard.Checks
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal object ZeroLongCheck : Lambda<Boolean>(1), Function1<Any?, Boolean> {

    @JvmField
    var counter: Int = 0

    @JvmField
    var step: Int = 1

    init {
        if (Checks.Predicate.evaluate(0, -18, 1, 2) == 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    fun isZero(value: Long): Boolean {
        var current = counter
        val first = current + 3
        step = first % 128
        val zero: Boolean
        // The parity of first only chooses between two identical tests, so the result depends on
        // the value alone.
        if (if (first % 2 == 0) value == 0L else value == 0L) {
            zero = true
        } else {
            current += 51
            step = current % 128
            zero = false
        }
        counter = (step + 123) % 128
        return zero
    }

    override fun invoke(value: Any?): Boolean {
        val current = counter
        // This expression equals current + 119. For example, counter 0 gives 119, which is odd, so
        // the throw below is skipped.
        val mixed = ((current or 0x77) shl 1) - (current xor 0x77)
        step = mixed % 128
        val parity = mixed % 2
        // toLong truncates fractional values, so 0.5 becomes 0 and reports true. A null or
        // non-Number argument makes the cast throw.
        val number = value as Number
        if (parity == 0) {
            isZero(number.toLong())
            throw NullPointerException()
        }
        val result = isZero(number.toLong())
        val last = step + 107
        counter = last % 128
        if (last % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }
}
