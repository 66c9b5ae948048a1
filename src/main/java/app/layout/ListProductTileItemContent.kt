/*
 * Renders one product tile row as a Box with the tile background colour and padding, and wraps the
 * horizontal product tile wired to the click callback. The placement animation comes from the lazy
 * item scope, so the Box is animated only when the entry's flag is set.
 */
package app.layout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.agecheck.AppColors
import app.compose.foundation.conditional
import app.product2.HorizontalProductTile

class ListProductTileItemContent(
    val modifier: Modifier,
    val item: ListProductTileItem,
    val contentPadding: PaddingValues,
    val callback: (Any) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {

        // Placement animation only, without fading, and only when the item asks for it
        val productTileModifier = modifier.conditional(
            item.animateItemPlacement,
            { with(scope) { Modifier.animateItem(fadeInSpec = null, fadeOutSpec = null) } },
            null
        )

        Box(
            modifier = productTileModifier
                .background(AppColors.tileBackground, RectangleShape)
                .padding(contentPadding),
            contentAlignment = Alignment.TopStart
        ) {
            HorizontalProductTile(
                item.productTileState,
                modifier,
                callback
            )
        }
    }
}
