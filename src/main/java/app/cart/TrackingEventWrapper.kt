/*
 * Holds one count change: old and new counts, SKU, tracking origin.
 */
package app.cart

import app.navigation2.ProductDetail

data class TrackingEventWrapper(
    val oldCount: Long,
    val newCount: Long,
    val productSku: String,
    val trackingOrigin: ProductDetail
)
