/*
 * Submits the cached product's item reports through the view model's feedbackSubmitter and records
 * the outcome in its uiState. It reads the product from helpCenterCache, builds SubmitReport
 * values, sets isLoading, awaits fetch, then clears isLoading and sets either the error flag or
 * the success flag.
 */
package app.util.collections

import app.helpcenter.state.HelpCenterProductsViewState
import app.image.RequestResult
import app.order.SubmitReport
import kotlinx.coroutines.CoroutineScope

class ApplyLoadResultLambda(val viewModel: HelpCenterProductsViewModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A missing product throws IllegalStateException before any state changes, so isLoading is
        // never set in that case.
        val product =
            viewModel.helpCenterCache.getProduct() ?: error(message = "Required value was null.")
        // One SubmitReport per reported item, carrying its reason's key rather than the reason.
        val (orderId, reports) = product.id to product.reports.items.map { (item, report) ->
            SubmitReport(item.id, item.sku, report.quantity, report.reason.key, report.imageIds)
        }
        var value: HelpCenterProductsViewState
        // This compare-and-set loop retries until no other writer changed uiState between the read
        // and the write, so concurrent changes to other fields are kept.
        do {
            value = viewModel.uiState.value
        } while (
            !viewModel.uiState.compareAndSet(
                value,
                value.copy(isLoading = true)
            )
        )
        when (viewModel.feedbackSubmitter.fetch(orderId, reports)) {
            is RequestResult.Failure -> {
                // On error, wasSubmitSuccess is left as it was; only success sets it.
                do {
                    value = viewModel.uiState.value
                } while (
                    !viewModel.uiState.compareAndSet(
                        value,
                        value.copy(isError = true, isLoading = false)
                    )
                )
            }
            is RequestResult.Success -> {
                // Success also clears an error left by an earlier failed attempt.
                do {
                    value = viewModel.uiState.value
                } while (
                    !viewModel.uiState.compareAndSet(
                        value,
                        value.copy(wasSubmitSuccess = true, isError = false, isLoading = false)
                    )
                )
            }
        }
    }
}
