package app.fees2

import app.analytics.Screen
import app.analytics.Tracker
import app.analytics.events.SectionViewedTrackEvent

/**
 * Use this class to track events specific to the fee information modal.
 */
public class FeeInfoTracker(private val tracker: Tracker) {

	public fun trackOpened(isCancelled: Boolean) {
		// Cancelled orders report under OrderDetailCancelled; all others report under
		// OrderDetails.
		val screen = if (isCancelled) Screen.OrderDetailCancelled else Screen.OrderDetails
		// The button and component share one name; the indexes and location stay null.
		val event = SectionViewedTrackEvent(
			buttonIndex = null,
			buttonName = "fee_information_modal",
			componentIndex = null,
			componentName = "fee_information_modal",
			location = null,
			screenName = screen.name,
		)
		tracker.track(event)
	}
}
