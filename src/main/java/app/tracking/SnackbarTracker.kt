/*
 * Reports a shown snackbar as an in-app-message event that carries its text, always attributed to
 * the product detail screen's route.
 */
package app.tracking

import app.analytics.Screen
import app.analytics.Tracker
import app.analytics.events.InAppMessageShownTrackEvent

class SnackbarTracker(
    val tracker: Tracker,
) {
    fun trackSnackbar(text: String) {
        val trackingEvent = InAppMessageShownTrackEvent(
            componentContent = text,
            componentName = "snackbar",
            screenName = Screen.ProductDetail.instance.route,
        )
        tracker.track(trackingEvent)
    }
}
