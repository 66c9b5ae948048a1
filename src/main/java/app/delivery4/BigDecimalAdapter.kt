/*
 * Wraps each BigDecimal it receives in RiderTipSelected and passes it to the handler.
 */
package app.delivery4

import app.checkout.delivery.CheckoutEvent
import java.math.BigDecimal

internal class BigDecimalAdapter(private val action: (CheckoutEvent) -> Unit) :
    (BigDecimal) -> Unit {
    override fun invoke(it: BigDecimal) = action(CheckoutEvent.RiderTipSelected(it))
}
