/*
 * Lists the closed set of actions the favorites feature can receive; the objects carry no data,
 * while each data class carries only its payload, such as an item id, a fee alert, a wrapped tile
 * event or an origin string.
 */
package com.melvotec.consumer.feature.favorites

import app.fees3.FeeAlert
import app.navigation2.ProductDetail
import app.product2.TileEvent

internal sealed class FavoritesAction {
    internal data object Back : FavoritesAction()
    internal data object Load : FavoritesAction()
    internal data object AddressAlertSelectAddress : FavoritesAction()
    internal data class FeeAlertReceived(val feeAlert: FeeAlert) : FavoritesAction()
    internal data class Remove(val id: String) : FavoritesAction()
    internal data class ErrorAction(val eventOrigin: String) : FavoritesAction()
    internal data class ProductEventWrapper(val uiEvent: TileEvent) : FavoritesAction()

    /**
     * Pairs an acknowledged SKU with its new Long count and the ProductDetail value kept as the
     * tracking origin.
     */
    data class MdqAcknowledged(
        val sku: String,
        val newCount: Long,
        val trackingOrigin: ProductDetail,
    ) : FavoritesAction()
}
