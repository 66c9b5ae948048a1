/*
 * Tests an Int for zero as a one-argument function object while stepping the shared guardSeed and
 * guardState counters modulo 128. invoke advances guardState, delegates to isZero, then derives
 * guardSeed. Each stage throws on a disallowed parity, so whether a call succeeds depends on the
 * counters left by earlier calls.
 */
package com.zalmeza.android.fpjs_pro_internal

import kotlin.jvm.internal.Lambda

internal class CartEntry(arity: Int) : Lambda<Boolean>(arity), (Int) -> Boolean {
    constructor() : this(1)

    /**
     * From guardSeed 1, step is 94 (even, passes). isZero(0) then leaves guardSeed 3 and
     * guardState 30, while isZero(5) leaves 15 and 42.
     */
    fun isZero(value: Int): Boolean {
        var result = true
        val step = guardSeed + 0x5d
        var next = step % 128
        guardState = next
        if (step % 2 != 0) throw NullPointerException()
        if (value == 0) {
            next += 37
            guardSeed = next % 128
        } else {
            guardSeed = (next + 0x31) % 128
            result = false
        }
        val tail = guardSeed + 27
        guardState = tail % 128
        if (tail % 2 != 0) throw ArithmeticException()
        return result
    }

    override operator fun invoke(value: Int): Boolean {
        val step = guardSeed + 61
        guardState = step % 128
        val parity = step % 2
        val result = isZero(value)
        if (parity != 0) throw ArithmeticException()
        guardSeed = (guardState + 7) % 128
        return result
    }

    companion object {
        @JvmField
        var guardState: Int = 0
        @JvmField
        var guardSeed: Int = 1
        @JvmField
        val instance: CartEntry = CartEntry(1)
    }
}
