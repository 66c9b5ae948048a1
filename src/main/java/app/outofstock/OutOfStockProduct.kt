/*
 * One out-of-stock item: its name, SKU, optional thumbnail, amount text and quantity.
 */
package app.outofstock

data class OutOfStockProduct(
    val name: String,
    val sku: String,
    val thumbnail: String?,
    val amount: String,
    val quantity: Long,
)
