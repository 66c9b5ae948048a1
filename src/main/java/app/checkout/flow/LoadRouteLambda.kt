/*
 * Loads one order through the view model's fetch use case. On failure it only asks the view model
 * to show a load error. On success it refreshes map state, stores the order on the view model,
 * then starts PollOrderStatus in the view model's scope.
 */
package app.checkout.flow

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

class LoadRouteLambda(
    private val viewModel: OrderTrackingViewModel,
    private val orderId: String,
) {
    suspend operator fun invoke() {
        val result = viewModel.orderFetchUseCase.loadOrder(orderId = orderId)
        result.fold(
            ifLeft = {
                viewModel.showLoadError()
            },
            ifRight = { loadedOrder ->
                viewModel.refreshMapState(loadedOrder)
                viewModel.order = loadedOrder

                try {
                    // Cancelling the previous job first means repeated loads leave only the newest
                    // polling job running.
                    viewModel.loadJob?.cancel()
                    viewModel.loadJob = viewModel.viewModelScope.launch {
                        PollOrderStatus(viewModel)()
                    }
                } catch (_: CancellationException) {
                }
            },
        )
    }
}
