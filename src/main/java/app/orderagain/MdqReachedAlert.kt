/*
 * An order-again effect carrying an MdqState together with the sku, new count, tracking origin and
 * multiple-add flag.
 */
package app.orderagain

import app.navigation2.ProductDetail
import app.ui2.MdqState

data class MdqReachedAlert(
    val state: MdqState,
    val sku: String,
    val newCount: Long,
    val trackingOrigin: ProductDetail,
    val isMultipleAdd: Boolean
) : OrderAgainEffect
