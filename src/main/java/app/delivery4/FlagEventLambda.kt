package app.delivery4

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.checkout.delivery.CheckoutEvent

/**
 * When the flag reads true, reports CartSummaryViewed through onEvent and then sets flagState to
 * true; otherwise it does nothing.
 */
private fun FlagEventLambda(
    onEvent: (CheckoutEvent) -> Unit,
    flagFlow: State<Boolean>,
    flagState: MutableState<Boolean>
) {
    if (flagFlow.value) {
        onEvent(CheckoutEvent.CartSummaryViewed)
        flagState.value = true
    }
}
