/*
 * Keys each product to its ReportState; OrderDetailState.addImageId returns a new map instead of
 * editing this one.
 */
package app.refund

import app.cart.model2.ProductWrapper

data class ProductReportMap(
    val items: Map<ProductWrapper, ReportState>
)
