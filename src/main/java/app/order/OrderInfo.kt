/*
 * Summary of one order, with prices and creation time held as strings; data class equality
 * compares all nine fields.
 */
package app.order

data class OrderInfo(
    val itemCount: Int,
    val itemCountDescription: String?,
    val orderNumber: String,
    val thumbnails: List<String>,
    val totalPrice: String,
    val currency: String,
    val orderValue: String,
    val voucherCode: String?,
    val createdAt: String
)
