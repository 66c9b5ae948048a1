/*
 * Closed set of alert kinds for the collection detail feature; being sealed, a when over it can be
 * exhaustive without an else branch.
 */
package com.melvotec.consumer.feature.collectiondetail

import ageverification2.CartStatusProvider
import app.navigation2.ProductDetail

sealed interface CollectionDetailAlert {
    data class FeeAddedAlert(val text: String) : CollectionDetailAlert
    data class MaxProductCountError(val text: String) : CollectionDetailAlert
    data class AgeVerificationRequired(
        val result: CartStatusProvider.CartStatus.AgeVerificationRequired,
        val trackingOrigin: ProductDetail,
    ) : CollectionDetailAlert

    /**
     * The price travels as a String and is used only for tracking, next to the SKU and screen
     * name.
     */
    data class OutOfStockError(
        val sku: String,
        val priceForTracking: String,
        val screenName: String,
    ) : CollectionDetailAlert

    /**
     * Data objects carry no payload, so each case is one singleton.
     */
    data object NoAddressSelectedError : CollectionDetailAlert
    data object NotInDeliveryAreaError : CollectionDetailAlert
}
