package app.purchase.ui

import app.analytics.Tracker
import app.analytics.events.ScreenViewedTrackEvent
import app.analytics.source.ScreenSource

/**
 * The out-of-stock sheet's analytics: its recommendations shown for a sold-out product, or their
 * load failed, over the screen it was opened from.
 */
internal class OosTracker(private val tracker: Tracker) {

    fun trackImpression(sku: String, pageName: String, screenName: String) {
        tracker.track(
            ScreenViewedTrackEvent(
                componentName = ScreenSource.OOS_BOTTOM_SHEET.type,
                componentContent = sku,
                eventOrigin = pageName,
                screenName = screenName,
            ),
        )
    }

    fun trackFailure(screenName: String) {
        tracker.track(
            ScreenViewedTrackEvent(
                componentName = ScreenSource.OOS_BOTTOM_SHEET.type,
                componentVariant = FAILURE,
                screenName = screenName,
            ),
        )
    }

    private companion object {
        const val FAILURE = "error"
    }
}
