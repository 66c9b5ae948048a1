/*
 * Bundles an MdqState with the sku, newCount and trackingOrigin that SearchActionMapper forwards.
 */
package app.search

import app.navigation2.ProductDetail
import app.ui2.MdqState

data class MdqReachedAlert(
    val state: MdqState,
    val sku: String,
    val newCount: Long,
    val trackingOrigin: ProductDetail,
)
