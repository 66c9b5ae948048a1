/*
 * Wraps the parameters handed to the home viewed-event tracking methods.
 */
package app.checkout3

data class HomeViewedEventsTrackingContent(
    val parameters: HomeViewedEventsParameters
)
