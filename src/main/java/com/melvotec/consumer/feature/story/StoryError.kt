/*
 * Closed set of story failures. The object cases carry no data. The classes carry a SKU with a
 * tracking price, an age-check cart status with its origin, or text.
 */
package com.melvotec.consumer.feature.story

import ageverification2.CartStatusProvider.CartStatus
import app.navigation2.ProductDetail

public sealed interface StoryError {

    public data object NoAddressSelectedError : StoryError

    public data object NotInDeliveryAreaError : StoryError

    public data object StoryNotFound : StoryError

    public data class OutOfStockError(val sku: String, val priceForTracking: String) : StoryError

    public data class AgeVerificationRequired(
        val result: CartStatus.AgeVerificationRequired,
        val trackingOrigin: ProductDetail
    ) : StoryError

    public data class MaxProductCountError(val text: String) : StoryError
}
