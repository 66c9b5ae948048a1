/*
 * Turns an order's details into the cancellation UI state, producing Cancelled only for a
 * cancelled delivery.
 */
package cancellation

import app.order.DeliveryState
import app.order.OrderDetail
import app.ui.cancellation.CancellationState

class OrderCancellationMapper {
    fun toCancellationState(orderDetail: OrderDetail): CancellationState {
        // Refund and reason stay null when the order has no cancellation record, and any other
        // delivery state gives Dismissed.
        return if (orderDetail.deliveryState == DeliveryState.Cancelled) {
            val cancellation = orderDetail.orderCancellation
            CancellationState.Cancelled(
                orderId = orderDetail.id,
                orderNumber = orderDetail.number,
                amount = cancellation?.refund,
                reason = cancellation?.reason
            )
        } else CancellationState.Dismissed
    }
}
