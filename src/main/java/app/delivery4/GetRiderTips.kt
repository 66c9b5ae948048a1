/*
 * Renders the checkout screen inside a box. It reads each state holder from the view model and
 * passes its current value to CheckoutContent, with the view model's onEvent as the event sink.
 */
package app.delivery4

import E.Z1_2
import E.x1_2
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import app.analytics.checkout.CheckoutViewModel

public class GetRiderTips(
    private val viewModel: CheckoutViewModel
) {
    @Composable
    public operator fun invoke(scope: BoxScope) {
        // Several parameters take state fields with different names, such as paymentMethodState
        // receiving cashBalanceState. Match each one by the argument passed, not by its name.
        CheckoutContent(
            deliveryOptionsState = viewModel.state.deliveryOptionsState.value,
            deliveryFeeInfoState = viewModel.state.deliveryFeesState.value,
            promoTextState = viewModel.state.promoTextState.value,
            errorTrackingState = viewModel.state.errorState.value,
            paymentMethodState = viewModel.state.cashBalanceState.value,
            plannedOrderSheetState = viewModel.state.addressCardState.value,
            norleNorState = viewModel.state.addressFailedState.value,
            paymentState = viewModel.state.saveAddressState.value,
            cartErrorState = viewModel.state.changeCartWhenEmptyResponseState.value,
            onEvent = viewModel::onEvent,
            modifier = Z1_2.b(x1_2.c)
        )
    }
}
