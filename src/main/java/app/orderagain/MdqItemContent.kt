/*
 * Shows a RecentOrdersItemState as a RecentOrdersList padded 16 dp horizontally and 8 dp
 * vertically. ok clicks go through an ActionCallback of kind 0, while item clicks go through an
 * OrderAgainItemClick bound to this particular item.
 */
package app.orderagain

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.layout.CardSize
import app.highlight.RecentOrdersItemState
import app.highlight.RecentOrdersList
import app.preload.ImpressionScrollListener

@Suppress("FunctionName")
@Composable
internal fun LazyItemScope.MdqItemContent(
    item: CardSize,
    onClick: (OrderAgainAction) -> Unit,
    scope: ImpressionScrollListener
) {
    // Throws ClassCastException for any other CardSize; ListingItemRenderer routes only this type
    // here.
    val state = item as RecentOrdersItemState
    // okCallback is remembered with onClick alone as the key, but the item click also uses item as
    // a key, so a new item rebuilds only that handler.
    RecentOrdersList(
        state,
        okCallback = remember(onClick) { ActionCallback(onClick, 0) },
        orderAgainItemClick = remember(onClick, item) { OrderAgainItemClick(item, onClick) },
        scope = scope,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
    )
}
