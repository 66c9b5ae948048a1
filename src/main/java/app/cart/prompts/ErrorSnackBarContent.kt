/*
 * Draws a snackbar's message with the app's feedback Snackbar, always styled as an error message.
 */
package app.cart.prompts

import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import app.feedback.snackbar.FeedbackMessage
import app.feedback.snackbar.Snackbar

@Composable
fun ErrorSnackBarContent(snackbarData: SnackbarData) {
    Snackbar(
        message = FeedbackMessage.Error(
            text = snackbarData.message
        )
    )
}
