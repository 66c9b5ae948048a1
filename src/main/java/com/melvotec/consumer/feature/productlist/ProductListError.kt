/*
 * Sealed set of product-list failures, so a when over it can cover all four cases without an else
 * branch.
 */
package com.melvotec.consumer.feature.productlist

import ageverification2.CartStatusProvider
import app.navigation2.ProductDetail

sealed interface ProductListError {

    data class OutOfStockError(val sku: String, val priceForTracking: String, val screenName: String) : ProductListError
    data class AgeVerificationRequired(
        val result: CartStatusProvider.CartStatus.AgeVerificationRequired,
        val trackingOrigin: ProductDetail,
    ) : ProductListError
    /**
     * The two address cases carry no data, so each is a single shared object.
     */
    data object NotInDeliveryAreaError : ProductListError
    data object NoAddressSelectedError : ProductListError
}
