package app.delivery4

import app.checkout.delivery.CheckoutEvent
import java.math.BigDecimal

/**
 * Wraps a selected [BigDecimal] amount into a CheckoutEvent dispatched via [onAmount].
 */
class DecimalInputAdapter(
    private val onAmount: (CheckoutEvent) -> Unit
) : (BigDecimal) -> Unit {
    /**
     * Every pick dispatches RiderTipSelected, even a repeat of the current tip.
     */
    override fun invoke(value: BigDecimal) {
        onAmount(CheckoutEvent.RiderTipSelected(value))
    }
}
