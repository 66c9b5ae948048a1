/*
 * Lays out one row of up to three small product tiles in equal weighted slots and forwards each
 * tile's tracking event to the caller's onAction. The first tile is always drawn, and a null
 * second or third state becomes a weighted Spacer. ProductTile is a RowScope extension so it can
 * apply weight, and TwoProductTilesLayout reuses it.
 */
package app.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.product2.ProductCardSize
import app.product2.ProductTileState
import app.product2.TrackingEvent
import app.product2.renderProductTile

object ThreeProductTilesLayout {
    @Composable
    fun ThreeProductTiles(
        state: ThreeProductTiles,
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
            // Each tile gets 4dp on its left and right, so adjacent tiles sit 8dp apart and the
            // outer tiles sit 4dp inside the content padding.
            ProductTile(
                productTileState = state.firstProductTileState,
                ProductCardSize.SMALL,
                PaddingValues(4.dp, 8.dp, 4.dp, 8.dp)
            ) { productTrackingEvent ->
                onAction.invoke(productTrackingEvent)
            }

            // A missing tile still takes its share of the row width
            state.secondProductTileState?.let {
                ProductTile(
                    productTileState = it,
                    ProductCardSize.SMALL,
                    PaddingValues(4.dp, 8.dp, 4.dp, 8.dp)
                ) { productTrackingEvent ->
                    onAction.invoke(productTrackingEvent)
                }
            } ?: Spacer(Modifier.weight(1f))

            // With only the first state set, that tile fills the left third of the row and two
            // Spacers fill the other two thirds.
            state.thirdProductTileState?.let {
                ProductTile(
                    productTileState = it,
                    ProductCardSize.SMALL,
                    PaddingValues(4.dp, 8.dp, 4.dp, 8.dp)
                ) { productTrackingEvent ->
                    onAction.invoke(productTrackingEvent)
                }
            } ?: Spacer(Modifier.weight(1f))
        }
    }
    /**
     * Wraps a tile in a Box weighted 1f within the enclosing Row. The padding sits inside that
     * weighted slot, so tile slots and Spacer slots match in width and the tile is narrower than
     * its slot by its horizontal padding.
     */
    @Composable
    fun RowScope.ProductTile(
        productTileState: ProductTileState,
        tileSize: ProductCardSize,
        padding: PaddingValues,
        onAction: (TrackingEvent) -> Unit
    ) {
        Box(
            modifier = Modifier
                .padding(padding)
                .weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            renderProductTile(
                modifier = Modifier.fillMaxWidth(),
                state = productTileState,
                size = tileSize,
                onAction = { onAction(it) }
            )
        }
    }

}
