/*
 * Lays out one row of up to two large product tiles, reusing ThreeProductTilesLayout.ProductTile
 * for weighted slots, so each tile takes half of the row width left after content padding. A null
 * second state leaves a weighted Spacer, which keeps the first tile at half width. Tracking events
 * from either tile go to the caller's onAction.
 */
package app.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.product2.ProductCardSize
import app.product2.TrackingEvent

object TwoProductTilesLayout {
    @Composable
    fun TwoProductTiles(
        state: TwoProductTiles,
        contentPadding: PaddingValues,
        modifier: Modifier = Modifier,
        onAction: (TrackingEvent) -> Unit
    ) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(contentPadding),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // with brings ThreeProductTilesLayout into scope so its RowScope extension ProductTile
            // can be called inside this Row.
            with(ThreeProductTilesLayout) {
                // The padding is asymmetric: 4dp on the outer edge and 8dp toward the other tile,
                // which gives a 16dp gap between the two tiles.
                ProductTile(
                    productTileState = state.firstProductTileState,
                    tileSize = ProductCardSize.LARGE,
                    PaddingValues(4.dp, 8.dp, 8.dp, 8.dp)
                ) { productTrackingEvent ->
                    onAction.invoke(productTrackingEvent)
                }
                // A missing tile still takes its share of the row width
                state.secondProductTileState?.let {
                    ProductTile(
                        productTileState = it,
                        tileSize = ProductCardSize.LARGE,
                        PaddingValues(8.dp, 8.dp, 4.dp, 8.dp)
                    ) { productTrackingEvent ->
                        onAction.invoke(productTrackingEvent)
                    }
                } ?: Spacer(Modifier.weight(1f))
            }
        }
    }
}
