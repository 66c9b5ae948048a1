/*
 * Sealed set of inputs to CollectionDetailViewModel.onEvent; CollectionDetailFragment sends Load
 * when its view is created, OnPause from onPause and FeeAlertReceived for each fee notification.
 */
package com.melvotec.consumer.feature.collectiondetail

import app.fees3.FeeAlert
import app.layout.VisibleProduct
import app.navigation2.CollectionRoute
import app.navigation2.ProductDetail
import app.product2.TileEvent

sealed interface CollectionDetailEvent {
    /**
     * trackingOrigin is nullable because the fragment reads it from arguments that may not contain
     * a route.
     */
    data class Load(
        val collectionId: String,
        val trackingOrigin: CollectionRoute?,
    ) : CollectionDetailEvent

    data class ProductImpressions(val visibleProducts: List<VisibleProduct>) : CollectionDetailEvent
    data class ProductEventWrapper(val uiEvent: TileEvent) : CollectionDetailEvent
    data class FeeAlertReceived(val feeAlert: FeeAlert) : CollectionDetailEvent
    data object EmptyPrimaryClick : CollectionDetailEvent
    data object Back : CollectionDetailEvent
    /**
     * Pairs one SKU with its new count, held as a Long, and the product detail tracking origin.
     */
    data class MdqAcknowledged(
        val sku: String,
        val newCount: Long,
        val trackingOrigin: ProductDetail
    ) : CollectionDetailEvent
    data object AddressAlertSelectAddress : CollectionDetailEvent
    /**
     * Sent from CollectionDetailFragment.onPause after the superclass call.
     */
    data object OnPause : CollectionDetailEvent

}
