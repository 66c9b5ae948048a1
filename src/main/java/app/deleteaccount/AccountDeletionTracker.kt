/*
 * Reports account-deletion clicks to analytics: each call sends one click event under a fixed
 * component name, with the account management route as both its origin and its screen.
 */
package app.deleteaccount

import app.analytics.Screen
import app.analytics.Tracker
import app.analytics.events.ClickTrackEvent

class AccountDeletionTracker(private val tracker: Tracker) {

    fun trackDeletion(componentContent: String) {
        // The caller's text is the only part of the event that changes between calls.
        tracker.track(
            ClickTrackEvent(
                componentContent = componentContent,
                componentName = "account_deletion",
                eventOrigin = Screen.AccountManagement.instance.route,
                screenName = Screen.AccountManagement.instance.route,
            ),
        )
    }
}
