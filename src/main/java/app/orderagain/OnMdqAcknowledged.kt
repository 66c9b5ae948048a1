/*
 * Order-again action carrying a SKU's new count, tracking origin and multiple-add flag.
 */
package app.orderagain

import app.navigation2.ProductDetail

data class OnMdqAcknowledged(
    val sku: String,
    val newCount: Long,
    val trackingOrigin: ProductDetail,
    val isMultipleAdd: Boolean
) : OrderAgainAction
