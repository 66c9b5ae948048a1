/*
 * Adapts a two-argument order callback into a HelpCenterSelectOrder event carrying the order id
 * and its state.
 */
package app.ui.compose2

import app.orders.OrderState
import app.support.events.HelpCenterEvent

class OrderStateHandler(private val callback: (HelpCenterEvent) -> Unit) :
    (String, OrderState) -> Unit {
    override fun invoke(orderId: String, orderState: OrderState) {
        callback(HelpCenterEvent.HelpCenterSelectOrder(orderId, orderState))
    }
}
