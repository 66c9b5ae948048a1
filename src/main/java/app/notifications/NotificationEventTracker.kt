/*
 * Contract for reporting notification reminder and permission prompt events, each tagged with the
 * entry point where it happened.
 */
package app.notifications

interface NotificationEventTracker {
  fun trackNotificationsToggled(enabled: Boolean, entryPoint: NotificationEntryPoint)
  fun trackRemindShown(entryPoint: NotificationEntryPoint)
  fun trackRemindDismissed(entryPoint: NotificationEntryPoint)
  fun trackPermissionPromptShown(entryPoint: NotificationEntryPoint)
  fun trackRemindLater(entryPoint: NotificationEntryPoint)
}
