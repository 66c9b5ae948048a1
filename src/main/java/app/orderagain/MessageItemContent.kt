/*
 * Shows a HighlightedTwoGridProductsState list item as a TwoGridProducts grid with 8 dp vertical
 * padding. It wraps onClick in one tracking callback and one item-click callback.
 */
package app.orderagain

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.layout.CardSize
import app.highlight.HighlightedTwoGridProductsState
import app.highlight.TwoGridProducts

@Suppress("FunctionName")
@Composable
internal fun LazyItemScope.MessageItemContent(
    item: CardSize,
    onClick : (OrderAgainAction) -> Unit
) {
    // Both wrappers are remembered with onClick as the key, so recomposition reuses them until the
    // callback instance changes. The cast fails for any other CardSize.
    TwoGridProducts(
             twoProductTiles = item as HighlightedTwoGridProductsState,
             trackingCallback = remember(onClick) { TwoProductTilesTrackingCallback(onClick) },
             itemClick = remember(onClick) { ItemClickCallback(onClick) },
             modifier = Modifier.padding(vertical = 8.dp)
    )
}
