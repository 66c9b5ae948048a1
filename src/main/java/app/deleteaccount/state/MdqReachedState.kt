/*
 * Not an action or effect: it fills PdpViewState.mdqReachedState, pairing an MdqState with sku,
 * count and origin.
 */
package app.deleteaccount.state

import app.navigation2.ProductDetail
import app.ui2.MdqState

internal data class MdqReachedState(
    val state: MdqState,
    val sku: String,
    val newCount: Long,
    val trackingOrigin: ProductDetail,
)
