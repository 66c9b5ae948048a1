/*
 * Carries an MDQ alert's state, product sku, new count and tracking origin.
 */
package app.favorites.handlers

import app.navigation2.ProductDetail
import app.ui2.MdqState

data class MdqReachedAlert(
    val state: MdqState,
    val sku: String,
    val newCount: Long,
    val trackingOrigin: ProductDetail,
)
