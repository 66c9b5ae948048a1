/*
 * Shows feedback messages as Compose snackbars, remembering the latest request and optionally
 * dismissing the current one first.
 */
package app.snackbar

import androidx.compose.material.SnackbarHostState
import app.feedback.snackbar.FeedbackMessage

class SnackbarHost {
	private val dialogHolder = SnackbarHostState()

	var request: FeedbackMessage? = null
		private set

	suspend fun show(message: FeedbackMessage, dismissDialogIfExists: Boolean): Any? {
		request = message

		// Otherwise the new message waits behind the one showing.
		if (dismissDialogIfExists) {
			dialogHolder.currentSnackbarData?.dismiss()
		}

		return dialogHolder.showSnackbar(message.text, message.actionLabel)
	}
}
