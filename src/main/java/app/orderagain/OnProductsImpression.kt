/*
 * Order-again action holding the list of products currently visible in the listing.
 */
package app.orderagain

import app.layout.VisibleProduct

data class OnProductsImpression(
    val visibleProducts: List<VisibleProduct>
) : OrderAgainAction
