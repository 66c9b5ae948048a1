/*
 * Returns the number from the second of two labelled pairs when both labels are blank, and null
 * otherwise. Along the way it steps two shared counters modulo 128, and parity checks on those
 * counters decide whether a call throws.
 */
package com.zalmeza.android.fpjs_pro_internal

private object BlankPairSelector : (List<Pair<String, Int>>) -> Int? {
    @JvmField
    var nextCounter = 0

    @JvmField
    var lastCounter = 1

    init {
        if (((53 shl 1) - 53) % 2 == 0) {
            throw NullPointerException()
        }
    }

    // Returns the second pair's number when both labels are blank
    fun selectValue(list: List<Pair<String, Int>>): Int? {
        val current = lastCounter
        // (a or b) shl 1 minus (a xor b) equals a + b, so nextCounter becomes (lastCounter + 0x15)
        // % 128; from the initial lastCounter of 1 that gives 22.
        nextCounter = (((current or 0x15) shl 1) - (current xor 0x15)) % 128
        // Only indices 0 and 1 are read, so a list with fewer than two pairs throws
        // IndexOutOfBoundsException and any extra pairs are ignored.
        val primaryValue = list[0].first
        val (secondaryValue, value) = list[1]
        if (primaryValue.isBlank()) {
            val state = nextCounter
            lastCounter = ((state and 0x1f) + (state or 0x1f)) % 128
            if (secondaryValue.isBlank()) {
                val next = nextCounter
                val mixed = (next and 0x33) + (next or 0x33)
                lastCounter = mixed % 128
                if (mixed % 2 == 0) {
                    70 / 0
                }
                return value
            }
        }
        val step = nextCounter + 121
        lastCounter = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return null
    }

    override fun invoke(list: List<Pair<String, Int>>): Int? {
        val step = lastCounter + 95
        nextCounter = step % 128
        if (step % 2 != 0) {
            selectValue(list)
            throw NullPointerException()
        }
        return selectValue(list)
    }
}
