package app.search

import app.fees3.FeeAlert

/**
 * Adapter interface for analytics tracking during search operations.
 */
interface AnalyticsCallbacks {
    /**
     * These are search tracking hooks; the tracker implementation tags every event with the Search
     * screen.
     */
    fun trackSwimlaneSwipe(variant: String, isNext: Boolean)
    fun trackCategoryClick(position: Int, id: String, value: String, origin: String?)
    fun trackFeeBannerClick(alert: FeeAlert)
}
