/*
 * Action value holding a tracking type string and a list of TwoProductTiles rows.
 */
package app.orderagain

import app.layout.TwoProductTiles

data class AddAllTwoGridProductsToCart(
    val trackingType: String,
    val twoProductTiles: List<TwoProductTiles>
) : OrderAgainAction
