/*
 * Maps a tile state to a copy whose sku is 0L.
 */
package app.showcase.callbacks

import app.product2.ProductTileState

class StateCopyCallback : (ProductTileState) -> ProductTileState {
    override fun invoke(p1: ProductTileState) = p1.copy(sku = 0L)
}
