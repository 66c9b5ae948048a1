package app.util.collections

import app.helpcenter.state.HelpCenterProductsViewState
import app.image.RequestResult
import app.order.SubmitReport
import kotlinx.coroutines.CoroutineScope

class ApplyLoadResultLambda(val viewModel: HelpCenterProductsViewModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val product =
            viewModel.helpCenterCache.product ?: error(message = "Required value was null.")
        // One SubmitReport per reported item, carrying its reason's ID rather than the reason.
        val (orderId, reports) = product.orderId to product.reports.map.map { (item, report) ->
            SubmitReport(item.sku, item.name, report.quantity, report.reason.id, report.comment)
        }
        var value: HelpCenterProductsViewState
        // Loading is set before the request and cleared in both result branches.
        do {
            value = viewModel.uiState.value
        } while (
            !viewModel.uiState.compareAndSet(
                value,
                value.copy(isLoading = true)
            )
        )
        when (viewModel.feedbackSubmitter.fetch(orderId, reports)) {
            is RequestResult.Error -> {
                // On error, errorMessage is left as it was; only success clears it.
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
                do {
                    value = viewModel.uiState.value
                } while (
                    !viewModel.uiState.compareAndSet(
                        value,
                        value.copy(errorMessage = null, isError = false, isLoading = false)
                    )
                )
            }
        }
    }
}
