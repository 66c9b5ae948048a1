package app.deleteaccount.state

import app.feedback.snackbar.FeedbackMessage

/**
 * A PdpEffect carrying one error-style snackbar message; as a data class, it compares equal by
 * that message.
 */
data class ShowMessage(val snackbarMessage: FeedbackMessage.Error) : PdpEffect
