/*
 * Groups the notification reminder helper and the notification permission event tracker into one
 * dependency holder.
 */
package orderflow

import app.notifications.NotificationEventTracker
import app.notifications.NotificationReminder

class NotificationReminderDependencies(
    val notificationReminderHelper: NotificationReminder,
    val notificationPermissionTracker: NotificationEventTracker
)
