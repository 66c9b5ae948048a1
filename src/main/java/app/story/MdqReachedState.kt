/*
 * Immutable value grouping an MdqState with a sku, count and ProductDetail.
 */
package app.story

import app.navigation2.ProductDetail
import app.ui2.MdqState

data class MdqReachedState(
    val state: MdqState,
    val sku: String,
    val newCount: Long,
    val trackingOrigin: ProductDetail
)
