package app.notification

import android.app.AlertDialog
import android.content.Context

/**
 * Shows a NotificationState as a dialog and reports the button or a dismissal to the callback.
 */
class NotificationDialog(private val context: Context) {
    fun showState(state: NotificationState, onEvent: (NotificationEvent) -> Unit) {
        AlertDialog.Builder(context)
            .setTitle(state.title)
            .setMessage(state.description)
            .setCancelable(state.isCancellable)
            .setPositiveButton(state.cta) { _, _ -> onEvent(NotificationEvent.ButtonClicked) }
            .setOnCancelListener { onEvent(NotificationEvent.Dismissed) }
            .show()
    }
}
