/*
 * Shows the post-order notification reminder dialog when the check returns a state, and records
 * that it was shown.
 */
package app.navbar

import app.notifications.NotificationEntryPoint
import com.melvotec.consumer.feature.navbar.NavBarViewModel

class LoadStateLambda(private val viewModel: NavBarViewModel) {
    suspend operator fun invoke() {
        val notificationOrigin = NotificationEntryPoint.PostOrder.instance
        // A null result means no dialog is due, so nothing is tracked or shown.
        viewModel.notificationReminderDialogState.check(origin = notificationOrigin)?.let { dialogState ->
            viewModel.notificationPermissionTracker.trackShown(origin = notificationOrigin)
            viewModel.dialogState.value = dialogState
        }
    }
}
