package app.base

import com.melvotec.consumer.feature.invoice.presentation.InvoiceViewModel
import kotlinx.coroutines.flow.update

/**
 * Utility for updating StateFlow values using compare-and-set operations.
 *
 * This class updates state flow values atomically, ensuring thread safety.
 * If the state changes during the update operation, the update is retried.
 *
 */
class StateFlowUpdater(
    val viewModel: InvoiceViewModel,
    val block: suspend (ViewState) -> ViewState
) {
    /**
     * Updates the state flow value.
     */
    suspend fun update() {
        // update retries when the state changed meanwhile, so block may run more than once and
        // should have no side effects.
        viewModel.state.update { currentState -> block(currentState) }
    }
}
