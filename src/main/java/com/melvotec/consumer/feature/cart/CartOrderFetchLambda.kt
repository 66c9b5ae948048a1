/*
 * Handles an mdq acknowledgement. It records the sku with the mdq helper and verifies the product
 * at the new count through the cart service. It then passes the result to the add-result handling
 * and clears the order state last.
 */
package com.melvotec.consumer.feature.cart

internal class CartOrderFetchLambda(
    private val cartViewModel: CartViewModel,
    private val params: CartEvent.MdqAcknowledged
) {
    suspend operator fun invoke() {
        cartViewModel.mdqHelper.addToCart(params.sku)
        val result = cartViewModel.cartService.verifyProduct(
            sku = params.sku,
            targetQuantity = params.newCount,
            trackingOrigin = params.trackingOrigin,
            recommendationId = null
        )
        cartViewModel.processAddResult(
            result = result,
            trackingOrigin = params.trackingOrigin
        )
        cartViewModel.orderState.value = null
    }
}
