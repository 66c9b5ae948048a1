/*
 * Holds the SKU, tracking price and screen name that the out-of-stock bottom sheet is opened with.
 */
package app.orderagain

data class OosBottomSheetState(val sku: String, val priceForTracking: String, val screenName: String)
