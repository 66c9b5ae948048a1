/*
 * Checkout problems and signals as one closed set of cases, covering stock, count limit, age
 * check, address, delivery area and a scroll request; the screen below acts on ScrollToIndex
 * alone.
 */
package app.category.detail

import ageverification2.CartStatusProvider.CartStatus
import app.navigation2.ProductDetail

internal sealed interface CheckoutError {
    data class OutOfStockError(val sku: String, val priceForTracking: String, val screenName: String) : CheckoutError
    data class MaxProductCountError(val text: String) : CheckoutError
    data class AgeVerificationRequired(val result: CartStatus.AgeVerificationRequired, val trackingOrigin: ProductDetail) : CheckoutError
    data object NoAddressSelectedError : CheckoutError
    data object NotInDeliveryAreaError : CheckoutError
    data class ScrollToIndex(val index: Int) : CheckoutError
}
