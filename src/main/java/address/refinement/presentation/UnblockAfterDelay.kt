package address.refinement.presentation

import kotlinx.coroutines.delay

suspend fun UnblockAfterDelay(viewModel: RouteViewModel) {
    // Waits 300 ms, then sets isUiBlocked to true through BlockUiMapper(0).
    delay(300L)
    viewModel.updateState(BlockUiMapper(0))
}
