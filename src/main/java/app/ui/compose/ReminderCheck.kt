package app.ui.compose

import app.format.StringResources
import app.notifications.NotificationEntryPoint
import app.notifications.NotificationReminder
import app.ui2.R

/**
 * The notification reminder dialog's state for an entry point when the reminder is due there
 * (NotificationReminder's policy: notifications off, flag on, not reminded lately), else null.
 */
class ReminderCheck(
    private val reminder: NotificationReminder,
    private val resources: StringResources,
) {
    suspend operator fun invoke(entryPoint: NotificationEntryPoint): NotificationReminderDialogState? {
        if (!reminder.shouldRemind(entryPoint)) return null
        return NotificationReminderDialogState(
            title = resources.getText(R.string.notification_reminder_title),
            subtitle = resources.getText(R.string.notification_reminder_subtitle),
            summary = resources.getText(R.string.notification_reminder_summary),
            footer = resources.getText(R.string.notification_reminder_footer),
            visibility = NotificationReminderDialogState.Visibility(true),
        )
    }
}
