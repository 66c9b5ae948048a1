/*
 * Tracking info holding an optional duration range and time window.
 */
package app.order.model

data class TrackingInformation(
    val durationRange: DurationRange?,
    val timeWindowRange: TimeWindowRange?,
)
