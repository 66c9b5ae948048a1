/*
 * Wraps a checkout event handler so each chosen DeliverySpeed is sent as DeliveryOptionSelected.
 */
package app.delivery4

import app.checkout.delivery.CheckoutEvent
import app.checkout.delivery.DeliverySpeed

internal class ActionAdapter(private val action: (CheckoutEvent) -> Unit) :
    (DeliverySpeed) -> Unit {
    override fun invoke(it: DeliverySpeed) = action(CheckoutEvent.DeliveryOptionSelected(it))
}
