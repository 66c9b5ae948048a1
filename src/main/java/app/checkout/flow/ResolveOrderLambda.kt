/*
 * Runs one cancellation request for the given id and reason in a coroutine and writes the outcome
 * back into the view model, either as navigation or as dialog state.
 */
package app.checkout.flow

import com.melvotec.consumer.commonsui.base.Route
import dialog.SelfCancellationDialogState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import orderflow.UseCaseResult

// Invoked as a suspend lambda; cancels the order.
//   Success → navigate(Route.Order(orderId, screen, true));
//   Failure → error message shown in the self-cancellation dialog.
class ResolveOrderLambda(
    private val viewModel: OrderTrackingViewModel,
    private val orderId: String,
    private val reason: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.dataRepository.cancel(orderId, reason)
        when (result) {
            UseCaseResult.Success -> {
                // Navigation uses the view model's current orderId rather than the orderId passed
                // in. When that value is null, a successful cancel navigates nowhere.
                val currentOrderId = viewModel.orderId
                if (currentOrderId != null) {
                    viewModel.navigate(Route.Order(currentOrderId, viewModel.screen, true))
                }
            }
            is UseCaseResult.Failure -> {
                val userMessage = result.message
                // Only the dialog state inside selfCancellation is replaced; copy keeps every
                // other field of the view state and of selfCancellation.
                viewModel.state.update { it.copy(
                    selfCancellation = it.selfCancellation.copy(
                        dialogState = SelfCancellationDialogState(true, userMessage)
                    )
                ) }
            }
        }
    }
}
