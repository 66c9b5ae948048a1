/*
 * Reports location permission prompt, modal and click events to the tracker, tagging each event
 * with the route of screen. Prompt shown and prompt response events share the component name
 * location_permission_prompt, and the modal buttons use location_permission_information_modal. The
 * remaining methods take the component name from the caller.
 */
package app.location3

import app.analytics.Screen
import app.analytics.Tracker
import app.analytics.events.ClickTrackEvent
import app.analytics.events.NativeUiPromptShownTrackEvent
import app.analytics.events.NativeUiResponseReceivedTrackEvent
import app.analytics.events.SectionViewedTrackEvent
import app.permissions.PermissionChecker

class LocationPermissionTracker(
    val tracker: Tracker,
    private val permissionChecker: PermissionChecker,
) {
    /**
     * Must be assigned before any track call, because every method reads screen.route and reading
     * an unset lateinit property throws UninitializedPropertyAccessException.
     */
    lateinit var screen: Screen
    var previousScreen: Screen? = null

    fun trackPromptShown(eventOrigin: String) {
        tracker.track(
            NativeUiPromptShownTrackEvent(
                componentName = "location_permission_prompt",
                eventOrigin = eventOrigin,
                screenName = screen.route,
            ),
        )
    }

    /**
     * componentContent may be null, and the event reuses the same component name as
     * trackPromptShown.
     */
    fun trackPromptAction(
        componentContent: String?,
        eventOrigin: String,
    ) {
        tracker.track(
            NativeUiResponseReceivedTrackEvent(
                componentContent = componentContent,
                componentName = "location_permission_prompt",
                eventOrigin = eventOrigin,
                screenName = screen.route,
            ),
        )
    }

    /**
     * Sends a ClickTrackEvent built entirely from the caller's values, and componentPosition may
     * be null.
     */
    fun trackPermissionResult(
        componentName: String,
        componentContent: String,
        componentPosition: Int?,
    ) {
        tracker.track(
            ClickTrackEvent(
                componentContent = componentContent,
                componentName = componentName,
                componentPosition = componentPosition,
                screenName = screen.route,
            ),
        )
    }

    /**
     * accepted true sends accept_button and false sends cancel_button, with no component position.
     */
    fun trackModalButton(accepted: Boolean) {
        val componentContent =
            if (accepted) {
                "accept_button"
            } else {
                "cancel_button"
            }
        tracker.track(
            ClickTrackEvent(
                componentContent = componentContent,
                componentName = "location_permission_information_modal",
                screenName = screen.route,
            ),
        )
    }

    /**
     * Sends a SectionViewedTrackEvent, so it records a view rather than a click, and
     * componentContent may be null.
     */
    fun trackModalDetails(
        componentName: String,
        componentContent: String?,
    ) {
        tracker.track(
            SectionViewedTrackEvent(
                componentContent = componentContent,
                componentName = componentName,
                screenName = screen.route,
            ),
        )
    }

}
