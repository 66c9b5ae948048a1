/*
 * Emits cart state, then requests payment processing for the cart id given at construction, and
 * returns what handleResult makes of the response using the constructor's retry flag.
 */
package app.billing

import app.cart.model.HubDetail

class ProcessPaymentFlow(
    private val repository: CartRepositoryImpl,
    private val cartId: String,
    private val retry: Boolean
) {
    suspend operator fun invoke(
        cartInfo: HubDetail,
        paymentToken: String
    ): Any? {
        repository.emitCartState()

        val apiCart = repository.apiService.processPaymentRequest(
            hubName = cartInfo.slug,
            paymentToken = paymentToken,
            cartId = cartId
        )

        return repository.handleResult(
            apiCart,
            retry
        )
    }

}
