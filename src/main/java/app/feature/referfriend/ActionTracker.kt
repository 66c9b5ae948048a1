/*
 * Sends analytics events for screen results. A screen-viewed event is tagged with the outcome when
 * data loads, when the user is not eligible, or when an error occurs. A click event carries the
 * voucher code when it is copied. All events share the invite_friends component name and the user
 * profile route as screen name, and any other result sends nothing.
 */
package app.feature.referfriend

import app.analytics.Screen
import app.analytics.Tracker
import app.analytics.events.ClickTrackEvent
import app.analytics.events.ScreenViewedTrackEvent

internal class ActionTracker(private val tracker: Tracker) : ActionHandler {
    override fun onAction(action: ScreenResult): Unit? {
        when {
            // A type check is needed because ScreenDataLoaded carries data; the raf_eligible
            // variant records a successful load.
            action is ScreenDataLoaded ->
                tracker.track(
                    ScreenViewedTrackEvent(
                        componentContent = null,
                        componentName = "invite_friends",
                        componentPosition = null,
                        componentValue = null,
                        componentVariant = "raf_eligible",
                        eventOrigin = null,
                        screenName = Screen.UserProfile.instance.route,
                    ),
                )
            // NotEligible and ErrorOccurred are objects, so an equality check matches them; these
            // two branches differ from the first only in the variant.
            action == NotEligible ->
                tracker.track(
                    ScreenViewedTrackEvent(
                        componentContent = null,
                        componentName = "invite_friends",
                        componentPosition = null,
                        componentValue = null,
                        componentVariant = "raf_not_eligible",
                        eventOrigin = null,
                        screenName = Screen.UserProfile.instance.route,
                    ),
                )
            action == ErrorOccurred ->
                tracker.track(
                    ScreenViewedTrackEvent(
                        componentContent = null,
                        componentName = "invite_friends",
                        componentPosition = null,
                        componentValue = null,
                        componentVariant = "error",
                        eventOrigin = null,
                        screenName = Screen.UserProfile.instance.route,
                    ),
                )
            // The copied code's value goes into componentValue, so each copy is logged with the
            // exact code the user took.
            action is VoucherCodeCopied ->
                tracker.track(
                    ClickTrackEvent(
                        componentContent = "copy_share_code",
                        componentName = "invite_friends",
                        componentPosition = null,
                        componentValue = action.code.value,
                        componentVariant = null,
                        eventOrigin = null,
                        screenName = Screen.UserProfile.instance.route,
                    ),
                )
        }
        // Returns Unit, never null, whether or not an event was sent.
        return Unit
    }
}
