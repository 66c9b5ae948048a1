/*
 * Collects home UI states from the view model and reports viewed events for each one. The first
 * state after layoutTrackingPending is set is reported with layout instead, and the flag is
 * cleared.
 */
package app.home

import com.melvotec.consumer.feature.home.HomeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class HomeCollectLambda(private val viewModel: HomeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest cancels the handling of a state that is still running when a newer state
        // arrives.
        viewModel.homeUiState.collectLatest { result ->
            if(!viewModel.layoutTrackingPending) {
                viewModel.eventTracker.trackViewedEvents(result)
                return@collectLatest
            }
            viewModel.layoutTrackingPending = false
            viewModel.eventTracker.trackViewedEventsWithLayout(result)
        }
    }
}
