/*
 * Picks a deterministic value in a non-empty IntRange by summing the signed bytes of a digest of
 * the input string and folding that sum into the range.
 */
package com.zalmeza.android.fpjs_pro_internal

import java.security.MessageDigest

/**
 * Maps the digest of [input] onto a value within [range].
 */
internal class DigestRangeIndex(
    @JvmField val input: String, @JvmField val range: IntRange
) : () -> Int {

    override fun invoke(): Int {
        require(!range.isEmpty())
        val bytes = MessageDigest.getInstance(StringTable.DigestAlgorithm.INSTANCE.value()).digest(input.toByteArray())
        val offset = bytes.sum()
        val span = if (range.isEmpty()) 0 else (range.last - range.first) + 1
        // floorMod keeps the remainder non-negative; for example, range 0..9 with a sum of -13
        // gives 7.
        val rem = Math.floorMod(offset, span)
        return range.first + rem
    }
}
