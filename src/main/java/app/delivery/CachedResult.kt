/*
 * Pairs a Result with the wall-clock milliseconds at which the wrapper was made.
 */
package app.delivery

class CachedResult<T>(
    val result: Result<T>
) {
    val timeStamp: Long = System.currentTimeMillis()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CachedResult<*>) return false

        if (result != other.result) return false
        // The time stamp is part of equality and the hash, so wrappers of equal results made in
        // different milliseconds are not equal.
        if (timeStamp != other.timeStamp) return false

        return true
    }

    override fun hashCode(): Int {
        var result = result.hashCode()
        result = 31 * result + timeStamp.hashCode()
        return result
    }

    override fun toString(): String {
        return "Cache(result=$result, timeStamp=$timeStamp)"
    }
}
