/*
 * Records one sequenced, timestamped sample with a two-part window and flattens it into a
 * string-keyed map, while equality and hashing cover all three fields.
 */
package com.zalmeza.android.fpjs_pro_internal

class Measurement(
    val sequence: Int,
    val timestamp: Long,
    val window: LongPair,
) {

    /**
     * Builds a fresh four-entry map on each call, splitting the window into its first and second
     * parts under separate decoded keys.
     */
    fun toMap(): Map<String, Any> = mapOf(
        EncodedStrings.SequenceKey.decode() to sequence,
        EncodedStrings.TimestampKey.decode() to timestamp,
        EncodedStrings.WindowFirstKey.decode() to window.first,
        EncodedStrings.WindowSecondKey.decode() to window.second,
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Measurement) return false
        return sequence == other.sequence &&
                timestamp == other.timestamp &&
                window == other.window
    }

    /**
     * Starts from the sequence itself, then mixes in timestamp and window with multiplier 31, e.g.
     * sequence 2 gives 62 plus the timestamp's hash.
     */
    override fun hashCode(): Int {
        var result = sequence
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + window.hashCode()
        return result
    }

    override fun toString(): String = ""

    companion object
}
