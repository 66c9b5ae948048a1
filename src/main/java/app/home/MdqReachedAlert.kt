/*
 * Alert data pairing an MdqState with a SKU, new count and tracking origin.
 */
package app.home

import app.navigation2.ProductDetail
import app.ui2.MdqState

data class MdqReachedAlert(
    val state: MdqState,
    val sku: String,
    val newCount: Long,
    val trackingOrigin: ProductDetail,
)
