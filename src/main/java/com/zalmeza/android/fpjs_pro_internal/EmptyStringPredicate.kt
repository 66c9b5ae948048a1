/*
 * Reports whether a string has length zero as a (String) -> Boolean; invoke wraps isEmpty, and
 * both step the shared counters modulo 128, whose parity decides whether the call returns or
 * throws.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object EmptyStringPredicate : (String) -> Boolean {

    // Counters that steer the opaque branches
    @JvmField
    var branchCounter = 0

    @JvmField
    var branchToggle = 1

    init {
        // The sum is 104 + 2 = 106, which is even, so this never throws.
        if (((1 xor 0x69) + ((1 and 0x69) shl 1)) % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    fun isEmpty(value: String): Boolean {
        branchToggle = (branchCounter + 97) % 128
        val length = value.length
        var empty = false
        if (length == 0) {
            val step = branchToggle + 0x4b
            branchCounter = step % 128
            if (step % 2 == 0) {
                empty = true
            }
        } else {
            branchToggle = (branchCounter + 0x75) % 128
        }
        return empty
    }

    /**
     * Through invoke alone, an odd branchToggle on entry, such as the initial 1, stays odd, and
     * the result is exactly length == 0; an even toggle on entry throws.
     */
    override fun invoke(str: String): Boolean {
        branchCounter = (branchToggle + 117) % 128
        val result = isEmpty(str)
        val step = branchCounter + 0x47
        branchToggle = step % 128
        if (step % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return result
    }

}
