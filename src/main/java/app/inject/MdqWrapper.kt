/*
 * Carries a SKU, its new count as a Long, and the ProductDetail it was tracked from.
 */
package app.inject

import app.navigation2.ProductDetail

data class MdqWrapper(
    val sku: String,
    val newCount: Long,
    val trackingOrigin: ProductDetail,
)
