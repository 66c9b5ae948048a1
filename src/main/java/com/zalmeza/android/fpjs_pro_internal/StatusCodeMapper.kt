/*
 * Maps each SealedState to an integer status code. PendingState gives 0, EnabledState gives 0 or 1
 * by counter parity, and DisabledState and FailedState go through helpers that compare expressions
 * built from two OpaqueSource.next values. The when is an exhaustive expression over the four
 * states, so adding a state requires a new branch here. Every call first updates the object's
 * shared counters, which also decide the EnabledState result.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object StatusCodeMapper {
    private var primaryCounter: Int = 0
    private var secondaryCounter: Int = 1

    /**
     * Maps a [SealedState] to its status code.
     */
    @JvmStatic
    fun mapStatus(status: SealedState): Int {
        val counter = secondaryCounter
        // (a or b) shl 1 minus (a xor b) equals a + b, so from the initial secondaryCounter of 1
        // this stores 1 + 0x41 = 66.
        primaryCounter = (((counter or 0x41) shl 1) - (counter xor 0x41)) % 128
        return when (status) {
            SealedState.PendingState -> {
                val current = primaryCounter
                // Pending always yields 0; only the counter moves, so a primaryCounter of 66
                // stores 66 + 0x27 = 105.
                secondaryCounter = ((current xor 0x27) + ((current and 0x27) shl 1)) % 128
                0
            }
            SealedState.EnabledState -> {
                val current = secondaryCounter
                // On a first call from the initial state, sum is 1 + 0x49 = 74, which is even, so
                // the result is 1. primaryCounter then becomes 74 and secondaryCounter (74 + 75) %
                // 128 = 21.
                val sum = ((current or 0x49) shl 1) - (current xor 0x49)
                var next = sum % 128
                primaryCounter = next
                val result = if (sum % 2 != 0) 0 else 1
                next += 75
                secondaryCounter = next % 128
                result
            }
            SealedState.DisabledState -> getDisabledStatus()
            SealedState.FailedState -> getFailedStatus()
        }
    }

    /**
     * Returns 4 or 2 from a comparison of expressions built from two successive OpaqueSource.next
     * values. All other operands are fixed, so those two values alone decide the result, and
     * multiplications wrap silently on Int overflow.
     */
    private fun getDisabledStatus(): Int {
        val seed = OpaqueSource.next()
        val widened = seed.inv() or 0xe8fff1fe.toInt()
        val cleared = ((widened and 0x9cc3c9c5.toInt()) or (widened xor 0x9cc3c9c5.toInt())).inv()
        val scaled = ((cleared and 0x88c3c1c4.toInt()) or (0x88c3c1c4.toInt() xor cleared)) * -828 + 718734967
        val offset = (seed.inv() or 0xfcfff9ff.toInt()) * -828
        val left = (scaled and offset) + (offset or scaled)
        val otherSeed = OpaqueSource.next()
        val kept = (otherSeed.inv() or 0xed0ac2a8.toInt()).inv()
        val keptScaled = ((kept and 0x10710c15) or (kept xor 0x10710c15)) * 529
        val keptSum = (0x4c1a49d6 xor keptScaled) + ((keptScaled and 0x4c1a49d6) shl 1)
        val dropped = ((otherSeed and 0xed0ac2a8.toInt()) or (0xed0ac2a8.toInt() xor otherSeed)).inv()
        val droppedScaled = ((dropped and 0x5c79ce1d) or (0x5c79ce1d xor dropped)) * 529
        return if ((left and 0xb4136800.toInt()) + (0xb4136800.toInt() or left) >
            (keptSum and droppedScaled) + (droppedScaled or keptSum)
        ) {
            4
        } else {
            2
        }
    }

    /**
     * Follows the same pattern with different constants and returns 2 or 3. The outcome depends
     * only on the two OpaqueSource.next values read here, compared after wrapping 32-bit
     * arithmetic.
     */
    private fun getFailedStatus(): Int {
        val seed = OpaqueSource.next()
        val cleared = ((0x831fa607.toInt() and seed) or (0x831fa607.toInt() xor seed)).inv()
        val shifted = 1127373648 - (-(-(((cleared and 0x70200048) or (0x70200048 xor cleared)) * 1504))).inv()
        val scaled = -(-(((seed and 0xf33fa64f.toInt()) or (0xf33fa64f.toInt() xor seed)).inv() * -1504))
        val left = (shifted and scaled) + (scaled or shifted)
        val otherSeed = OpaqueSource.next()
        val kept = (0xa5a162f4.toInt() or otherSeed.inv()).inv()
        val keptMasked = (kept and 0x18100d09) or (kept xor 0x18100d09)
        val bit = (0xfffffdff.toInt() or otherSeed).inv()
        val bitScaled = -(-(((keptMasked and bit) or (keptMasked xor bit)) * -713))
        val inverted = otherSeed.inv()
        return if (((left or 0x6fd577f0) shl 1) - (0x6fd577f0 xor left) <=
            ((inverted and 0xbdb16dfd.toInt()) or (0xbdb16dfd.toInt() xor inverted)).inv() * 713 +
            (((0xa15beb1e.toInt() or bitScaled) shl 1) - (bitScaled xor 0xa15beb1e.toInt()) -
                (((0xfffffdff.toInt() xor otherSeed) or (0x200.inv() and otherSeed)).inv() * 1426).inv() - 1)
        ) {
            2
        } else {
            3
        }
    }
}
