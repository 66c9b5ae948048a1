/*
 * Bundles an MdqState with the affected SKU, its new count and tracking origin.
 */
package feature.substitutes.jobs

import app.navigation2.ProductDetail
import app.ui2.MdqState

data class MdqReachedState(
    val state: MdqState,
    val sku: String,
    val newCount: Long,
    val trackingOrigin: ProductDetail,
)
