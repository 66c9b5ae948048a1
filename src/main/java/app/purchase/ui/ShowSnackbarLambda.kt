/*
 * Shows the stored message on the fragment's lateinit snackbar host, passing false. Running it
 * before injection throws.
 */
package app.purchase.ui

import app.feedback.snackbar.FeedbackMessage
import kotlinx.coroutines.CoroutineScope

internal class ShowSnackbarLambda(private val maybeResultContext: PaywallFragment, private val data: FeedbackMessage) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(coroutineScope: CoroutineScope) {
    this.maybeResultContext.flinkSnackbarHost.show(this.data, false)
  }
}
