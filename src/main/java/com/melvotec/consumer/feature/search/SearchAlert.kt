/*
 * Defines the closed set of alerts the search screen can raise. Some carry no data, while others
 * carry tracking details, an age-verification result or message text.
 */
package com.melvotec.consumer.feature.search

import ageverification2.CartStatusProvider
import app.navigation2.ProductDetail

sealed class SearchAlert {
    data object NoAddressSelectedError : SearchAlert()
    data object NotInDeliveryAreaError : SearchAlert()

    data class OutOfStockError(
        val sku: String,
        val priceForTracking: String,
        val screenName: String
    ) : SearchAlert()
    /**
     * Pairs the cart's age-verification status with the product-detail origin used for tracking.
     */
    data class AgeVerificationRequired(
        val result: CartStatusProvider.CartStatus.AgeVerificationRequired,
        val trackingOrigin: ProductDetail
    ) : SearchAlert()

    data class MaxProductCountError(val text: String) : SearchAlert()
    data class  StorageFeeAddedAlert(val text: String) : SearchAlert()
}
