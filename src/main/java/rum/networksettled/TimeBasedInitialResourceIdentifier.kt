/*
 * Matches resources whose event falls within a fixed 100 ms window measured from the view's
 * creation timestamp, compared in nanoseconds. A context without a view timestamp never matches.
 */
package rum.networksettled

import java.util.concurrent.TimeUnit

internal class TimeBasedInitialResourceIdentifier : ResourceIdentifier {
    private val thresholdMillis: Long = 100
    private val thresholdNanos: Long = TimeUnit.MILLISECONDS.toNanos(thresholdMillis)

    // A resource matches when its event was created within the threshold after the view was created.
    override fun identifies(resourceContext: NetworkSettledResourceContext): Boolean {
        val viewCreatedTimestamp = resourceContext.viewCreatedTimestamp ?: return false
        // With thresholdNanos at 100,000,000, an event 50,000,000 ns after the view gives
        // 50,000,000 < 100,000,000, which is a match; any negative difference also matches.
        return (resourceContext.eventCreatedAtNanos - viewCreatedTimestamp.toLong()) < thresholdNanos
    }

    /**
     * Equality and the hash depend only on thresholdNanos, which is the same for every instance,
     * so any two instances compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as TimeBasedInitialResourceIdentifier
        return thresholdNanos == other.thresholdNanos
    }

    override fun hashCode(): Int {
        return thresholdNanos.hashCode()
    }
}
