/*
 * Fills a lazy grid with web-page cells: one per product when no count override is set, otherwise
 * exactly that many cells that all load the literal "url" string.
 */
package app.tiles

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.ui.Modifier
import app.agecheck.WebPage
import app.product2.ProductTileState
import kotlinx.collections.immutable.ImmutableList

class CheckQuantitiesContinuation(
    val overrideProductCount: Int?,
    val products: ImmutableList<ProductTileState>,
    val modifier: Modifier,
): (LazyGridScope) -> Unit {

    override fun invoke(scope: LazyGridScope) {
        when (overrideProductCount) {
            null -> {
                // Each cell loads its own product's url, and all cells share the one modifier.
                scope.items(products) { product -> WebPage(product.url, modifier) }
            }
            else -> {
                // A set count shows that many items with a fixed "url" instead of the products
                scope.items(overrideProductCount) { WebPage("url", modifier) }
            }
        }
    }
}
