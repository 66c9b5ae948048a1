/*
 * Shows errorText as an error snackbar through the fragment's snackbar host, with showAtEdittext
 * set; it must be called from a coroutine.
 */
package app.home

import app.feedback.snackbar.FeedbackMessage
import com.melvotec.consumer.feature.home.HomeFragment

class SnackbarMessageHandler(
    private val fragment: HomeFragment,
    private val errorText: String
) {
    suspend fun show() {
        fragment.flinkSnackbarHost.show(
            FeedbackMessage.Error(errorText),
            showAtEdittext = true
        )
    }
}
