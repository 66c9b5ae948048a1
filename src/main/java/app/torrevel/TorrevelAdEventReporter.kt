/*
 * Reports an ad view as a section-viewed analytics event on the order status screen.
 */
package app.torrevel

import app.analytics.Screen
import app.analytics.Tracker
import app.analytics.events.SectionViewedTrackEvent

class TorrevelAdEventReporter(private val tracker: Tracker) {

    fun reportAdEvent(contentHash: String, contentType: String) {
        // The content hash goes in tag and the content type in origin, while index and type stay
        // null.
        val event = SectionViewedTrackEvent(
            screen = Screen.OrderStatus.instance.route,
            sectionId = "torrevel_ad",
            sectionIndex = null,
            tag = contentHash,
            origin = contentType,
            type = null,
        )
        tracker.track(event)
    }
}
