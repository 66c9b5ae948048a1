/*
 * Defines the one-off events the cart screen can emit, each carrying just the data a collector
 * needs to open a dialog or sheet.
 */
package com.melvotec.consumer.feature.cart

import ageverification2.CartStatusProvider
import app.dorrizo.DeliveryFeeBandsState
import app.navigation2.ProductDetail

sealed interface CartEffect {
    object NoOp : CartEffect
    /**
     * Both subtypes override text, so code matching on Notification alone can read the message
     * without knowing which kind it is.
     */
    sealed class Notification(open val text: String) : CartEffect {
        data class MaxProductCountError(override val text: String) : Notification(text)
        data class FeeNotification(override val text: String) : Notification(text)
    }

    data class DeliveryFeeInfo(val deliveryFeeBandsState: DeliveryFeeBandsState) : CartEffect
    data class GenericSnackbar(val text: String) : CartEffect
    data class AgeVerificationRequired(
        val result: CartStatusProvider.CartStatus.AgeVerificationRequired,
        val trackingOrigin: ProductDetail
    ) : CartEffect

    data object NoAddressSelectedError : CartEffect
    data object NotInDeliveryAreaError : CartEffect
    /**
     * All three values are plain strings, the price included, and are passed on unchanged into the
     * out-of-stock sheet's arguments.
     */
    data class OutOfStockError(
        val sku: String,
        val priceForTracking: String,
        val screenName: String,
    ) : CartEffect
}
