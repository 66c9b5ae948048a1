/*
 * Implements FeedbackTracker by turning each feedback action into one tracker event tagged with
 * the order number and the screen name post_order_feedback. Submission and rating send
 * ClickTrackEvent values, while opening the screen sends a ScreenViewedTrackEvent.
 */
package app.feedback

import app.analytics.Tracker
import app.analytics.events.ClickTrackEvent
import app.analytics.events.ScreenViewedTrackEvent

class AnalyticsFeedbackTracker(
    private val tracker: Tracker
) : FeedbackTracker {
    /**
     * The rating goes out as text in componentValue, and no range check is made here.
     */
    override fun trackFeedbackSubmission(rating: Int, orderNumber: String) {
        tracker.track(
            ClickTrackEvent(
                orderNumber,
                "submit_order_feedback",
                componentValue = rating.toString(),
                screenName = "post_order_feedback",
            )
        )
    }

    override fun trackOrderRating(orderNumber: String) {
        tracker.track(
            ClickTrackEvent(
                orderNumber,
                "order_rating",
                screenName = "post_order_feedback",
            )
        )
    }

    override fun trackOrderFeedback(orderNumber: String) {
        tracker.track(
            ScreenViewedTrackEvent(
                orderNumber,
                screenName = "post_order_feedback",
            )
        )
    }
}
