/*
 * Starts order tracking for the view model. It stores the order id from saved state, launches two
 * independent loads in the view model scope, then collects the app state. Each Ready state
 * restarts order-status polling in loadJob, and any other state cancels it.
 */
package app.checkout.flow

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.state2.ViewState

// Extracts orderId from SavedStateHandle, starts loading jobs, and collects getState().
class InitOrderLambda(
    private val viewModel: OrderTrackingViewModel,
    private val savedStateHandle: SavedStateHandle,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope): Unit = run {
        // The id is stored before any job launches and is null when the key is absent.
        viewModel.orderId = savedStateHandle.get<String>("KEY_ORDER_ID")
        viewModel.viewModelScope.launch(block = LoadOrderCoroutine(viewModel))
        // job 2: load notification reminder dialog state
        viewModel.viewModelScope.launch(block = LoadProfileLambda(viewModel))
        val src = viewModel.appStateRepository.getState()
        // collectLatest cancels a still-running handler call when a newer value arrives, so only
        // the most recent state decides what happens to loadJob.
        Yt.h_2.j(src, 1).collectLatest(CheckoutStateCollector(viewModel))
    }

    class CheckoutStateCollector(private val viewModel: OrderTrackingViewModel) : suspend (ViewState) -> Unit {

        override suspend fun invoke(state: ViewState): Unit = run {
            val isReady = state == ViewState.Ready
            if (isReady) {
                // Ready: cancel current job, launch PollOrderStatus
                try {
                    // Cancelling before relaunching keeps at most one polling job in loadJob, so
                    // repeated Ready states restart polling instead of stacking jobs.
                    viewModel.loadJob?.cancel(null)
                    viewModel.loadJob = viewModel.viewModelScope.launch(block = PollOrderStatus(viewModel))
                } catch (e: CancellationException) {
                    // ignored
                }
            } else {
                // Non-Ready: cancel current job
                viewModel.loadJob?.cancel(null)
            }
        }
    }
}
