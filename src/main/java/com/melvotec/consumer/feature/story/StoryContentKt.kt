/*
 * Draws one product story slide. The slide image fills the box and is blurred. Up to two product
 * tiles sit centred over it. Both tiles share one shadowed, rounded, fixed-size modifier, and each
 * tile event is passed straight to onEvent.
 */
package com.melvotec.consumer.feature.story

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import app.agecheck.AppColors
import app.agecheck.AppColors.OverlayBackground as ShadowColor
import designsystem.RemoteImage
import app.product2.ProductCardSize
import app.product2.TrackingEvent
import app.product2.renderProductTile

@Composable
public fun StoryContent(
    state: StoryItem.Product,
    onEvent: (TrackingEvent) -> Unit,
    modifier: Modifier = Modifier
) {

    // Only the first two products are used, and any further entries are dropped. With zero
    // products, neither branch below matches, so only the blurred image is drawn.
    val products = state.products.take(2)
    // Two shadows on the same 16dp shape, 8dp then 3dp, give a layered shadow. Size comes from
    // dimension resources. The clip comes last, so the tile's own content is cut to the same
    // rounded corners as the background.
    val tileModifier = Modifier
        .shadow(8.dp, RoundedCornerShape(16.dp), ambientColor = ShadowColor, spotColor = ShadowColor)
        .shadow(3.dp, RoundedCornerShape(16.dp), ambientColor = ShadowColor, spotColor = ShadowColor)
        .height(dimensionResource(R.dimen.story_product_tile_height))
        .width(dimensionResource(R.dimen.story_product_tile_width))
        .background(AppColors.cardBackground, RoundedCornerShape(16.dp))
        .clip(RoundedCornerShape(16.dp))
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // blurred story image behind the product tiles
        RemoteImage(state.imageUrl, Modifier.fillMaxSize().blur(10.dp))
        // A single product gets one tile centred in the box.
        if (products.size == 1) {
            renderProductTile(
                products[0],
                modifier = tileModifier.align(Alignment.Center),
                size = ProductCardSize.STORY,
                { onEvent(it) },
            )
        } else if (products.size == 2) {
            // With two products, the Row is centred as a whole and keeps 8dp between the tiles.
            // Top alignment keeps the first tile at the row's top edge.
            Row(
                modifier = Modifier.padding(16.dp).align(Alignment.Center),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                renderProductTile(
                    products[0],
                    modifier = tileModifier,
                    size = ProductCardSize.STORY,
                    { onEvent(it) }
                )
                // The second tile gets a top padding equal to the tile width. This shifts it below
                // the first tile's top, so the pair looks staggered. The padding is applied before
                // tileModifier, so it sits outside the shadow and background.
                renderProductTile(
                    products[1],
                    modifier = Modifier.padding(top = dimensionResource(R.dimen.story_product_tile_width)).then(tileModifier),
                    size = ProductCardSize.STORY,
                    { onEvent(it) }
                )
            }
        }
    }
}
