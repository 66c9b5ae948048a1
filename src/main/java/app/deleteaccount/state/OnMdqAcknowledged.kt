package app.deleteaccount.state

import app.navigation2.ProductDetail

/**
 * Action with the same sku, count and origin fields as MdqReachedState, minus the MdqState.
 */
internal data class OnMdqAcknowledged(
    val sku: String,
    val newCount: Long,
    val trackingOrigin: ProductDetail,
) : PdpAction
