/*
 * Pairs an index with the product tile state that belongs to it.
 */
package app.layout

import app.product2.ProductTileState

data class VisibleProduct(
    val index: Int,
    val productTileState: ProductTileState
)
