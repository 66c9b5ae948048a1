/*
 * Order Again action carrying a tracking type and a list of three-product tiles.
 */
package app.orderagain

import app.layout.ThreeProductTiles

data class AddAllThreeGridProductsToCart(
    val trackingType: String,
    val threeProductTiles: List<ThreeProductTiles>
) : OrderAgainAction
