/*
 * Adds a lazy list header item, then one OrderCard per order in the given order. The same click
 * callback is passed to every card, so each card reports its order and whether its banner was
 * tapped.
 */
package app.compose2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import app.orders.OrderListItem
import kotlinx.collections.immutable.ImmutableList

/**
 * Adds a header item followed by one card per order.
 */
fun LazyListScope.orderListContent(
    orders: ImmutableList<OrderListItem.Order>,
    onClick: (OrderListItem.Order, Boolean) -> Unit
) {

    item {
        OrdersComposableSingletons.header()
    }

    items(orders) { order ->
        OrderCard(
            order = order,
            modifier = Modifier,
            onClick = onClick
        )
    }

}
