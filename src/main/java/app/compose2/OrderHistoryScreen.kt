package app.compose2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.orders.OrderListItem
import Pt.b_2

@Composable
public fun OrderHistoryContent(
    orderHistory: b_2<OrderListItem>,
    onItemClick: (OrderListItem.Order, Int) -> Unit,
    modifier: Modifier = Modifier,
    header: @Composable () -> Unit = {}
) {
    // Puts 8 dp between neighbouring cards.
    val arrangement = Arrangement.spacedBy(8.dp)
    LazyRow(modifier = modifier, horizontalArrangement = arrangement) {
        // The count comes from the same orderHistory the content reads, so every index stays in
        // range.
        items(orderHistory.size, itemContent = orderHistoryItems(orderHistory, onItemClick))
    }
}
