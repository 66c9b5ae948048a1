package address.refinement.presentation

import kotlinx.coroutines.delay

suspend fun UnblockAfterDelay(viewModel: RouteViewModel) {
    // Waits 300 ms, then sets isUiBlocked to false.
    delay(300L)
    viewModel.updateState { it.copy(isUiBlocked = false) }
}
