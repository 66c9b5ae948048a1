/*
 * Turns each notification event into an analytics event and sends it through the Tracker. The
 * entry point is used only to pick a screen route as the event source. The permission prompt and
 * toggle events share the component name enable_notifications.
 */
package app.notifications

import app.analytics.Screen
import app.analytics.Tracker
import app.analytics.events.NativeUiPromptShownTrackEvent
import app.analytics.events.NativeUiResponseReceivedTrackEvent
import app.analytics.events.NotificationRequestPostponedTrackEvent
import app.analytics.events.NotificationRequestSucceededTrackEvent
import app.analytics.events.NotificationRequestViewedTrackEvent

class NotificationEventTrackerImpl(private val tracker: Tracker) : NotificationEventTracker {

  override fun trackNotificationsToggled(enabled: Boolean, entryPoint: NotificationEntryPoint) {
    val trackingSource = toTrackingSource(entryPoint)
    // The toggle state becomes the response text: true sends "allow" and false sends "deny".
    val response = if (enabled) "allow" else "deny"
    tracker.track(NativeUiResponseReceivedTrackEvent(componentContent = response, componentName = "enable_notifications", screenName = trackingSource))
  }

  override fun trackRemindShown(entryPoint: NotificationEntryPoint) {
    val trackingSource = toTrackingSource(entryPoint)
    tracker.track(NotificationRequestViewedTrackEvent(trackingSource))
  }

  override fun trackRemindDismissed(entryPoint: NotificationEntryPoint) {
    val trackingSource = toTrackingSource(entryPoint)
    tracker.track(NotificationRequestPostponedTrackEvent(trackingSource))
  }

  override fun trackPermissionPromptShown(entryPoint: NotificationEntryPoint) {
    val trackingSource = toTrackingSource(entryPoint)
    tracker.track(NativeUiPromptShownTrackEvent(componentName = "enable_notifications", screenName = trackingSource))
  }

  override fun trackRemindLater(entryPoint: NotificationEntryPoint) {
    val trackingSource = toTrackingSource(entryPoint)
    tracker.track(NotificationRequestSucceededTrackEvent(trackingSource))
  }

  /**
   * The when has no else branch, so a new NotificationEntryPoint subtype will not compile until it
   * is mapped here. PostOrder maps to the Home route and Other maps to the OrderStatus route.
   */
  private fun toTrackingSource(entryPoint: NotificationEntryPoint): String {
    return when (entryPoint) {
      NotificationEntryPoint.PostOrder -> Screen.Home.instance.route
      NotificationEntryPoint.Other -> Screen.OrderStatus.instance.route
    }
  }
}
