/*
 * Decides whether to show a notification reminder and records reminders.
 */
package app.notifications

interface NotificationReminder {
  fun markRemindedOnPostOrder()
  suspend fun shouldRemind(entryPoint: NotificationEntryPoint): Boolean
  fun updateLastReminderTime()
}
