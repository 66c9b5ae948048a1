/*
 * Turns each entered reason string into a RequestCancellation event for the view model.
 */
package app.orders.ui

import app.checkout.flow.OrderTrackingViewModel

class StringEventForwarder(private val handler: OrderTrackingViewModel) : (String) -> Unit {
    override fun invoke(reason: String) = handler.handleEvent(OrderEvent.RequestCancellation(reason))
}
