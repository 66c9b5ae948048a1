/*
 * Shows the view model's current snackbar text as an error on its snackbar host, and does nothing
 * when no host is set.
 */
package app.productlist

import app.feedback.snackbar.FeedbackMessage
import com.melvotec.consumer.feature.productlist.ProductListViewModel

class StateCollector(
    private val viewModel: ProductListViewModel
) {
    suspend fun collect() {
        val state = viewModel.snackbarState.value
        val host = state.snackbarHost ?: return
        host.show(FeedbackMessage.Error(state.text), false)
    }
}
