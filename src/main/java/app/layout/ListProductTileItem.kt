/*
 * List entry wrapping one product tile state, plus a flag that turns on placement animation for
 * its row.
 */
package app.layout

import app.product2.ProductTileState

data class ListProductTileItem(
    val productTileState: ProductTileState,
    val animateItemPlacement: Boolean
) : ButtonStyleHost
