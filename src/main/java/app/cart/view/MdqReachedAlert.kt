/*
 * Bundles an MdqState with the product, its new count and the tracking origin.
 */
package app.cart.view

import app.navigation2.ProductDetail as EntryPoint
import app.ui2.MdqState

data class MdqReachedAlert(
    val state: MdqState,
    val sku: String,
    val newCount: Long,
    val trackingOrigin: EntryPoint
)
