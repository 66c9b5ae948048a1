/*
 * Turns search-screen interactions into analytics events. Each AnalyticsCallbacks method builds
 * one event object and passes it straight to the injected Tracker, tagging it with the Search
 * screen's route. No state is kept between calls, so the methods can be called in any order.
 */
package app.search

import app.analytics.Screen
import app.analytics.Tracker
import app.analytics.events.ClickTrackEvent
import app.analytics.events.SectionViewedTrackEvent
import app.analytics.events.SwipeTrackEvent
import app.fees3.FeeAlert

class AnalyticsTracker(
    private val tracker: Tracker
) : AnalyticsCallbacks {
    override fun trackSwimlaneSwipe(variant: String, isNext: Boolean) {
        tracker.track(
            SwipeTrackEvent(
                componentContent = if (isNext) "next" else "back",
                componentName = "swimlane",
                componentVariant = variant,
                screenName = Screen.Search.instance.route
            )
        )
    }

    override fun trackCategoryClick(position: Int, id: String, value: String, origin: String?) {
        tracker.track(
            ClickTrackEvent(
                componentContent = id,
                componentName = "category",
                componentPosition = position,
                componentValue = value,
                eventOrigin = origin,
                screenName = Screen.Search.instance.route
            )
        )
    }

    /**
     * A fee banner click is sent as a section-viewed event rather than a click event, with the
     * alert text as content and its key as value.
     */
    override fun trackFeeBannerClick(alert: FeeAlert) {
        tracker.track(
            SectionViewedTrackEvent(
                componentContent = alert.text,
                componentName = "fee_banner",
                componentValue = alert.key,
                screenName = Screen.Search.instance.route
            )
        )
    }
}
