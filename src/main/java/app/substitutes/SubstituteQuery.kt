/*
 * Asks for substitutes of one SKU at a requested quantity.
 */
package app.substitutes

data class SubstituteQuery(
    val sku: String,
    val requestedQuantity: Int
)
