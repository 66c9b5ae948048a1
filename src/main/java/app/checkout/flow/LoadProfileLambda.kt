package app.checkout.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import app.notifications.NotificationEntryPoint

// Invoked as a suspend lambda; loads the notification reminder dialog state and shows it if present.
class LoadProfileLambda(private val viewModel: OrderTrackingViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope): Unit = run {
        val entryPoint = NotificationEntryPoint.Other
        val reminderState = viewModel.orderRepository.getNotificationReminderDialogState(entryPoint)
        // With a null state, nothing is shown, marked or tracked.
        if (reminderState != null) {
            // update state with show dialog
            viewModel.state.update { it.copy(
                notificationReminder = reminderState
            ) }
            val reminderTracker = viewModel.notificationReminderTracker
            // Marked and tracked only after state holds the reminder, once per non-null load.
            reminderTracker.reminderStore.markShown()
            reminderTracker.reminderAnalytics.trackShown(entryPoint)
        }
    }
}
