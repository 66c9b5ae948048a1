/*
 * Returns its input unchanged. Both sums reduce to lastCounter + 0x21 + 7 modulo 128, so from 0
 * the counter becomes 40.
 */
package com.zalmeza.android.fpjs_pro_internal

private object IdentityMapper : (Any) -> Any {
    @JvmField
    var lastCounter = 0

    init {
        if (((1 and 0x33) + (1 or 0x33)) % 2 != 0) {
            throw NullPointerException()
        }
    }

    override fun invoke(input: Any): Any {
        val current = lastCounter
        val step = ((current and 0x21) + (current or 0x21)) % 128
        val mixed = (step xor 7) + ((step and 7) shl 1)
        lastCounter = mixed % 128
        if (mixed % 2 != 0) {
            78 / 0
        }
        return input
    }
}
