package app.ui.lambdas

import app.orders.OrderState
import com.melvotec.consumer.feature.order.history.presentation.OrderHistoryEvent

/**
 * Adapts an order click into an OrderSelected event; only the id is forwarded, the OrderState is
 * ignored.
 */
class OrderSelectHandler(private val onOrderSelected: (OrderHistoryEvent) -> Unit) : Function2<String, OrderState, Unit> {
    override fun invoke(orderId: String, order: OrderState) {
        onOrderSelected(OrderHistoryEvent.OrderSelected(orderId))
    }
}
