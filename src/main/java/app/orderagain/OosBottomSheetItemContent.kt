/*
 * Shows a RecentOrdersHeaderState as a RecentOrdersHeader padded 16 dp horizontally. Its
 * string-based actions are converted to OrderAgainAction by a StringToEventMapper.
 */
package app.orderagain

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.layout.CardSize
import app.highlight.RecentOrdersHeaderState
import app.highlight.RecentOrdersHeader

@Suppress("FunctionName")
@Composable
internal fun LazyItemScope.OosBottomSheetItemContent(item: CardSize, onClick : (OrderAgainAction) -> Unit) {
    // The mapper is remembered with onClick as the key; a non-header CardSize makes the cast
    // throw.
    RecentOrdersHeader(
        recentOrdersHeaderState = item as RecentOrdersHeaderState,
        onAction = remember(onClick) { StringToEventMapper(onClick) },
        modifier = Modifier.padding(horizontal = 16.dp)
    )
}
