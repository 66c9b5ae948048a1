/*
 * Passes each OrderEvent unchanged to the view model's handleEvent, as a plain function value.
 */
package app.orders.ui

import app.checkout.flow.OrderTrackingViewModel

class EventForwarder(private val handler: OrderTrackingViewModel) : (OrderEvent) -> Unit {
    override fun invoke(event: OrderEvent) = handler.handleEvent(event)
}
