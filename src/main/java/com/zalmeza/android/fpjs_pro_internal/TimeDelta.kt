/*
 * Records a target time as the current timestamp plus a millisecond delta, then reports how far
 * that target lies from a later reading.
 */
package com.zalmeza.android.fpjs_pro_internal

class TimeDelta private constructor(
    base: Long?,
    val offset: Long?,
) {

    companion object {
        fun of(millisecondsDelta: Int?): TimeDelta {
            val base = TimestampProvider.now()
            // A null base or a null delta leaves offset null. For example, base 1000 with delta
            // 500 gives 1500.
            val offset = base?.let { millisecondsDelta?.let { delta -> it + delta.toLong() } }
            return TimeDelta(base = base, offset = offset)
        }
    }

    fun sinceNow(): Long? {
        // Positive while the target is still ahead, and null if either value is missing.
        return offset?.let { TimestampProvider.now()?.let { now -> it - now } }
    }
}
