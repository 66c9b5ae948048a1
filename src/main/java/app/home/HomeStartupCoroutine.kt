/*
 * Waits on the startup gate, runs the first refresh and state load, then waits for the session
 * before collecting the refresh, state, update and trigger sources in child coroutines, and
 * finally runs startup and the location check.
 */
package app.home

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import coroutines.ValueAwaiter
import com.melvotec.consumer.feature.home.HomeViewModel
import com.melvotec.consumer.feature.home.LocationCheckContinuation

internal suspend fun CoroutineScope.startHome(viewModel: HomeViewModel, sessionSource: ValueAwaiter) {
    viewModel.startupGate.await()
    viewModel.refreshContent(false)
    viewModel.refreshExtras()
    viewModel.loadInitialState()
    sessionSource.await()

    // Each source is collected in its own child coroutine of this scope.
    launch { viewModel.refreshEvents.observe().collectLatest { viewModel.refreshContent(false) } }
    launch { viewModel.stateSource.observeChanges().collectLatest { viewModel.refreshContent(false) } }
    launch {
        viewModel.updateSource.observe().collectLatest {
            // Only updates refresh with true; collectLatest cancels an unfinished block when a
            // newer value arrives.
            viewModel.refreshContent(true)
            viewModel.refreshExtras()
        }
    }
    launch { viewModel.triggerSource.observe().collectLatest { viewModel.handleTrigger() } }

    viewModel.runStartup()

    // Launched in the view model's scope rather than this one, so it is not a child of this scope.
    viewModel.viewModelScope.launch(block = LocationCheckContinuation(viewModel, null))
}
