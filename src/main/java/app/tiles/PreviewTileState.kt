/*
 * Holds a preview tile's texts, products, button and optional product count. A null count makes
 * the grid show the products themselves.
 */
package app.tiles

import app.product2.ProductTileState
import kotlinx.collections.immutable.ImmutableList
import ui.button.DeeplinkButtonState

data class PreviewTileState(
    val title: String,
    val subtitle: String,
    val products: ImmutableList<ProductTileState>,
    val buttonState: DeeplinkButtonState,
    val overrideProductCount: Int?,
) {
}
