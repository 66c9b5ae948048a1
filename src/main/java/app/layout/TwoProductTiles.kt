/*
 * Holds a required first and an optional second product tile state.
 */
package app.layout

import app.product2.ProductTileState

data class TwoProductTiles(
    val firstProductTileState: ProductTileState,
    val secondProductTileState: ProductTileState?
) : ButtonStyleHost
