package app.ui.lambdas

import app.orders.OrderListItem
import com.melvotec.consumer.feature.order.history.presentation.OrderHistoryEvent

/**
 * Adapts an order click into a Select event; only the id is forwarded, whether the banner was
 * clicked is ignored.
 */
class OrderSelectHandler(private val onOrderSelected: (OrderHistoryEvent) -> Unit) : Function2<OrderListItem.Order, Boolean, Unit> {
    override fun invoke(order: OrderListItem.Order, bannerClicked: Boolean) {
        onOrderSelected(OrderHistoryEvent.Select(order.id))
    }
}
