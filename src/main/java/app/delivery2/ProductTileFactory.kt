/*
 * Contract for building preload Candidates from visible positions and product tile states;
 * DefaultProductTileFactory implements it.
 */
package app.delivery2

import app.preload.Candidate
import app.product2.ProductTileState

interface ProductTileFactory {
    fun createTiles(
        itemSizeDp: Double,
        visibleIndices: List<Pair<Number, Number>>,
        products: List<ProductTileState>,
        isHeroTile: Boolean,
        isPreviewTile: Boolean
    ): ArrayList<Candidate>
}
