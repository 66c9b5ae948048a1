/*
 * Pairs a rejected SKU with its reason and its original tracking origin.
 */
package cart.add

import app.navigation2.ProductDetail

data class Rejection(
    val sku: String,
    val reason: RejectionReason,
    val trackingOrigin: ProductDetail,
)
