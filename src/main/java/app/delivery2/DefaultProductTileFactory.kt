/*
 * Turns visible list positions into preload Candidates for the products shown there, and skips
 * positions that fall outside the product list. In each pair, the first value is the row position
 * and the second is a score input capped at itemSizeDp. With a hero tile, position 0 is the hero
 * itself, so product rows are shifted by one.
 */
package app.delivery2

import app.crash.logException
import app.preload.Candidate
import app.product2.ProductTileState
import javax.inject.Inject
import kotlin.math.min

class DefaultProductTileFactory @Inject constructor() : ProductTileFactory {
    override fun createTiles(
        itemSizeDp: Double,
        visibleIndices: List<Pair<Number, Number>>,
        products: List<ProductTileState>,
        isHeroTile: Boolean,
        isPreviewTile: Boolean
    ): ArrayList<Candidate> {
        return visibleIndices.mapNotNullTo(ArrayList()) { index ->
            when {
                // With a hero tile, valid positions run from 1 to products.size; for example, 3
                // products give rows 1, 2 and 3, which map to products 0 to 2.
                isHeroTile && index.first.toInt() <= 0 -> null
                isHeroTile && index.first.toInt() > products.size -> null
                !isHeroTile && isPreviewTile && index.first.toInt() >= products.size -> null
                // Only the plain list case logs an out-of-range position; the hero and preview
                // cases drop it silently.
                !isHeroTile && !isPreviewTile && index.first.toInt() >= products.size -> {
                    logException(IllegalArgumentException("Index ${index.first} with ${index.second} is out of bounds for products size ${products.size} where hero tile is $isHeroTile and preview tile is $isPreviewTile"))
                    null
                }

                else -> {
                    // The hero tile takes the first position, so product indices are shifted by one
                    val rowIndex =
                        index.first.toInt() - if (isHeroTile) 1 else 0
                    val product = products[rowIndex]
                    Candidate(
                        sku = product.sku,
                        trackingOrigin = product.trackingOrigin,
                        score = min(
                            index.second.toFloat().toDouble(),
                            itemSizeDp
                        ),
                        seenAtMillis = System.currentTimeMillis()
                    )
                }
            }
        }
    }
}
