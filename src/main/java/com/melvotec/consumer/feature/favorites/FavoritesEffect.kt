/*
 * Closed set of effects for the favourites feature: error cases, fee and limit messages with text,
 * and an age-verification-required cart status with its tracking origin.
 */
package com.melvotec.consumer.feature.favorites

import ageverification2.CartStatusProvider
import app.navigation2.ProductDetail

sealed class FavoritesEffect {

    data class OutOfStockError(val sku: String, val priceForTracking: String, val screenName: String) :
        FavoritesEffect()

    data object NoAddressSelectedError : FavoritesEffect()
    data object NotInDeliveryAreaError : FavoritesEffect()
    data class FeeNotification(val text: String) : FavoritesEffect()
    data class MaxProductCountError(val text: String) : FavoritesEffect()
    /**
     * Not a data class, so two instances compare by identity.
     */
    class CheckoutResult(
        val result: CartStatusProvider.CartStatus.AgeVerificationRequired,
        val trackingOrigin: ProductDetail
    ) : FavoritesEffect()
}
