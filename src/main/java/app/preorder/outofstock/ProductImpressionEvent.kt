/*
 * Analytics events for product tiles: a list impression carrying all shown tiles, and a click
 * carrying one tile with its source and start and end times.
 */
package app.preorder.outofstock

import app.navigation2.ProductDetail
import app.product2.ProductTileState

sealed class ProductImpressionEvent {
    object NoImpression : ProductImpressionEvent()

    class ProductListImpressionEvent(
        val sessionId: String,
        val screenName: String,
        val products: ArrayList<ProductTileState>,
        val trackingOrigin: ProductDetail,
    ) : ProductImpressionEvent()

    class ProductClickEvent(
        val sessionId: String,
        val screenName: String,
        val product: ProductTileState,
        val source: String,
        val startTime: Long,
        val endTime: Long,
        val trackingOrigin: ProductDetail,
    ) : ProductImpressionEvent()
}
