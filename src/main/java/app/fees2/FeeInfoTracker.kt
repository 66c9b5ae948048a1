package app.fees2

import app.analytics.Screen
import app.analytics.Tracker
import app.analytics.events.ClickTrackEvent
import app.analytics.events.ScreenViewedTrackEvent
import app.analytics.events.SectionViewedTrackEvent

/**
 * Use this class to track events specific to the fee information modal.
 */
public class FeeInfoTracker(private val tracker: Tracker) {

	public fun trackOpened(isCancelled: Boolean) {
		// Cancelled orders report under OrderDetailCancelled; all others report under
		// OrderDetails.
		val screen = if (isCancelled) Screen.OrderDetailCancelled.instance else Screen.OrderDetails.instance
		// The component's name is the modal's; its position stays null.
		val event = SectionViewedTrackEvent(
			componentName = "fee_information_modal",
			componentPosition = null,
			screenName = screen.route,
		)
		tracker.track(event)
	}

	// The order details' own events, as the screen's view model sends them.
	public fun trackScreenViewed(orderId: String) {
		tracker.track(ScreenViewedTrackEvent(componentValue = orderId, screenName = Screen.OrderDetails.instance.route))
	}

	public fun trackRatingBottomSheetViewed(orderId: String) {
		tracker.track(SectionViewedTrackEvent(componentName = "rating_bottom_sheet", componentValue = orderId, screenName = Screen.OrderDetails.instance.route))
	}

	public fun trackFeedbackCardClicked(orderId: String) = click("feedback_card", orderId)

	public fun trackNeedHelpClicked(orderId: String) = click("need_help", orderId)

	public fun trackExpandOrderItemsClicked() = click("order_items", null)

	private fun click(componentName: String, orderId: String?) {
		tracker.track(ClickTrackEvent(componentName = componentName, componentValue = orderId, screenName = Screen.OrderDetails.instance.route))
	}
}
