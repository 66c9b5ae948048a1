/*
 * Holds one shared composable lambda that reports a story error as a Snackbar.
 */
package app.story

import app.compose.material.p3_2
import androidx.compose.runtime.Composable
import app.feedback.snackbar.FeedbackMessage
import app.feedback.snackbar.Snackbar

object StoryErrorHandlerHolder {
    /**
     * Reads message from the p3_2 argument and shows it as a FeedbackMessage.Error; it can only
     * run inside composition.
     */
    val errorHandler: @Composable (p3_2) -> Unit = { dismissible ->
        Snackbar(FeedbackMessage.Error(dismissible.message))
    }
}
