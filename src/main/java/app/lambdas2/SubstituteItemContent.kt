/*
 * Renders the product at the given lazy list index through ProductList with the shared click
 * callback; the index must lie within products or the lookup throws.
 */
package app.lambdas2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.product2.ProductTileState

internal class SubstituteItemContent(
    private val products: List<ProductTileState>,
    private val onItemClick: (ProductTileState) -> Unit,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int) {
        val product = products[index]
        ProductList(
            modifier = E.x1_2.w(E.x1_2.d(Modifier, 1.0f), 3),
            product = product,
            onClick = onItemClick,
        )
    }
}
