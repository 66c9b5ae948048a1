/*
 * Holds one required and up to two optional product tile states for one row.
 */
package app.layout

import app.product2.ProductTileState

data class ThreeProductTiles(
    val firstProductTileState: ProductTileState,
    val secondProductTileState: ProductTileState?,
    val thirdProductTileState: ProductTileState?,
) : ButtonStyleHost
