/*
 * Builds the per-index content for a lazy list: each index is looked up in items and drawn as an
 * order card or a section title, depending on the entry's subtype.
 */
package app.compose2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.orders.OrderListItem

fun orderHistoryItems(
    items: List<OrderListItem>,
    onItemClick: (OrderListItem.Order, Boolean) -> Unit
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item = items[index]
    when (item) {
        is OrderListItem.Order -> {
            // The order id is used as the test tag, so each card's tag differs when the ids
            // differ.
            OrderCard(item, Modifier.testTag(item.id), onItemClick)
        }
        is OrderListItem.TitleItem -> {
            OrderTitle(item.titleRes, Modifier.testTag("pastOrders"))
        }
    }
}
