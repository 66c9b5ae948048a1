/*
 * Pairs a timestamp with a frame duration in nanoseconds; equality and hashing use both fields.
 */
package app.frames

import java.util.concurrent.TimeUnit

class TimedDuration(
    val timestamp: Long,
    var durationNs: Long
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimedDuration) return false

        if (timestamp != other.timestamp) return false
        if (durationNs != other.durationNs) return false

        return true
    }

    override fun hashCode(): Int {
        var result = timestamp.hashCode()
        // Because durationNs is a var, reassigning it changes this hash.
        result = 31 * result + durationNs.hashCode()
        return result
    }

    override fun toString(): String {
        // Divides by the nanoseconds in one millisecond, so 2_500_000 ns prints as 2.5ms.
        val millis = durationNs.toDouble() / TimeUnit.MILLISECONDS.toNanos(1)
        return "${millis}ms"
    }

}
