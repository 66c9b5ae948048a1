/*
 * Any host that is neither a three-grid nor a two-grid state gives an empty list rather than an
 * error. The triples and pairs are flattened by helpers from app.layout.
 */
package app.orderagain

import app.highlight.HighlightedThreeGridProductsState
import app.highlight.HighlightedTwoGridProductsState
import app.layout.ButtonStyleHost
import app.layout.flattenPairs
import app.layout.flattenTriples

/**
 * Flattens the product tiles of a highlighted grid into a single list.
 */
class ProductTilesMapper : (ButtonStyleHost) -> List<*> {
    /**
     * The result is typed List<*>, so callers must cast elements to the tile type they expect.
     */
    override fun invoke(it: ButtonStyleHost): List<*> =
        when (it) {
            is HighlightedThreeGridProductsState -> it.threeProductTiles.flattenTriples()
            is HighlightedTwoGridProductsState -> it.twoProductTiles.flattenPairs()
            else -> emptyList<Any?>()
        }
}
