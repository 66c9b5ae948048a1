/*
 * Shows a HighlightedThreeGridProductsState list item as a ThreeGridProducts grid with 8 dp
 * vertical padding. Both callbacks are remembered with onClick as the key, so they are rebuilt
 * only when a different callback instance arrives.
 */
package app.orderagain

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.layout.CardSize
import app.highlight.HighlightedThreeGridProductsState
import app.highlight.ThreeGridProducts

@Suppress("FunctionName")
@Composable
internal fun LazyItemScope.AgeVerificationItemContent(item: CardSize, onClick : (OrderAgainAction) -> Unit) {
    // The cast throws ClassCastException for any other CardSize; ListingItemRenderer sends only
    // this type here.
    ThreeGridProducts(
        threeProductTiles = item as HighlightedThreeGridProductsState,
        trackingCallback = remember(onClick) { ThreeProductTilesTrackingCallback(onClick) },
        itemClick = remember(onClick) { SwitchableCallback(onClick, 0) },
        modifier = Modifier.padding(vertical = 8.dp)
    )
}
