/*
 * Shows order history as a vertical lazy list with entries spaced 8 dp apart and an optional
 * header slot above them. Each entry is drawn by the lambda from orderHistoryItems.
 */
package app.compose2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.orders.OrderListItem
import kotlinx.collections.immutable.ImmutableList

@Composable
public fun OrderHistoryContent(
    orderHistory: ImmutableList<OrderListItem>,
    onItemClick: (OrderListItem.Order, Boolean) -> Unit,
    modifier: Modifier = Modifier,
    header: (@Composable () -> Unit)? = null
) {
    val arrangement = Arrangement.spacedBy(8.dp)
    LazyColumn(modifier = modifier, verticalArrangement = arrangement) {
        if (header != null) item { header() }
        // The count comes from the same list that is handed to orderHistoryItems, so every index
        // passed to the lambda is in range.
        items(orderHistory.size, itemContent = orderHistoryItems(orderHistory, onItemClick))
    }
}
