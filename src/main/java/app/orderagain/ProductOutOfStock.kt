/*
 * Effect carrying the same three string fields as OosBottomSheetState for an out-of-stock product.
 */
package app.orderagain

data class ProductOutOfStock(val sku: String, val priceForTracking: String, val screenName: String) : OrderAgainEffect
