/*
 * One item report: item id, SKU, quantity, chosen reason and photo strings.
 */
package app.order

data class SubmitReport(
    val itemId: String,
    val sku: String,
    val quantity: Int,
    val reason: String,
    val photos: List<String>
)
