/*
 * When the flag is true, it reports the cart summary as viewed and sets result to true; a false
 * flag leaves everything unchanged.
 */
package app.delivery4

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.checkout.delivery.CheckoutEvent

internal suspend fun FlagTriggeredEffect(
    onEvent: (CheckoutEvent) -> Unit,
    flag: State<Boolean>,
    result: MutableState<Boolean>
) {
    if (flag.value) {
        onEvent.invoke(CheckoutEvent.CartSummaryViewed)
        result.value = true
    }
}
