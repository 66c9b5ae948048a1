/*
 * Holds the already formatted strings one ordered product tile displays.
 */
package app.orderui

data class OrderProductItem(
    val title: String,
    val quantity: String,
    val price: String,
    val thumbnailUrl: String,
    val unitPrice: String?,
    val depositFee: String?,
    val refundLabel: String?,
)
