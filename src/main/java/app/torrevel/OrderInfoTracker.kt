/*
 * Keeps analytics trackers alongside the current order parameters, which start null.
 */
package app.torrevel

import app.analytics.Tracker
import app.order.OrderTracking
import tracking.TrackerHolder

class OrderInfoTracker(
    private val tracker: Tracker,
    private val trackerHolder: TrackerHolder,
) {
    private var currentParams: OrderInfoParams? = null

    /**
     * Order snapshot made of tracking data, ETA in minutes and the state as text.
     */
    data class OrderInfoParams(
        val orderTracking: OrderTracking,
        val etaInMinutes: Int,
        val orderState: String,
    )
}
