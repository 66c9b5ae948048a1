/*
 * Removes vouchers from the stored cart. Then, inside mapApiResult, it emits cart state, reloads
 * the cart through processPaymentRequest and passes the result to handleResult with retry on.
 */
package app.billing

import app.cart.model.HubDetail

class FetchCartFlow(
    private val repository: CartRepositoryImpl
) {
    suspend operator fun invoke(
        cartInfo: HubDetail,
        paymentToken: String
    ): Any? {
        // Both calls read the cart id from storage and use an empty string when none is stored.
        val apiCart = repository.vouchersService.removeVouchers(
            hubName = cartInfo.slug,
            paymentToken = paymentToken,
            cartId = repository.cartStorage.getCartId().orEmpty()
        )

        return apiCart.mapApiResult {
            repository.emitCartState()

            // reload the cart once the vouchers call has gone through
            val cartResult = repository.apiService.processPaymentRequest(
                hubName = cartInfo.slug,
                paymentToken = paymentToken,
                cartId = repository.cartStorage.getCartId().orEmpty()
            )

            repository.handleResult(
                cartResult,
                retry = true
            )
        }
    }
}
