/*
 * Defines the one-off effects the category screen can emit: fee and product-limit messages,
 * age-verification and out-of-stock prompts carrying tracking data, address and delivery-area
 * errors, and scroll requests.
 */
package ui2

import ageverification2.CartStatusProvider.CartStatus
import app.navigation2.ProductDetail

sealed interface CartEffect {
    data class FeeNotification(val text: String) : CartEffect
    data class AgeVerificationRequired(
        val result: CartStatus.AgeVerificationRequired,
        val trackingOrigin: ProductDetail,
    ) : CartEffect

    data object NoAddressSelectedError : CartEffect
    data object NotInDeliveryAreaError : CartEffect

    data class OutOfStockError(
        val sku: String,
        val priceForTracking: String,
        val screenName: String,
    ) : CartEffect

    /**
     * Index is a position in the rendered list, not a sub-category position.
     */
    data class ScrollToIndex(val index: Int) : CartEffect
    data class MaxProductCountError(val text: String) : CartEffect
}
