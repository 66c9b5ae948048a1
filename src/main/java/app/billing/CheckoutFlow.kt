/*
 * Emits the cart state, then sends the stored cart id, address, payment token, planned delivery
 * option and trigger source to the update-products endpoint, and returns what handleResult makes
 * of the response with retry on.
 */
package app.billing

import address3.Address as Address2
import app.cart.model.HubDetail
import order.toSummary
import app.cart.remote.CartUpdateTrigger

class CheckoutFlow(
    private val repository: CartRepositoryImpl,
    private val trigger: CartUpdateTrigger
) {

    suspend operator fun invoke(
        cartInfo: HubDetail,
        address: Address2,
        paymentToken: String,
        paymentGateway: String,
        paymentMethod: String
    ): Any? {
        repository.emitCartState()

        // When no cart id is stored, an empty string is sent in its place.
        val apiCart = repository.apiService.updateProductsRequest(
            hubName = cartInfo.slug,
            paymentToken = paymentToken,
            cartId = repository.cartStorage.getCartId().orEmpty(),
            address = address,
            null,
            isPriorityFreeDeliveryEnabled = repository.hubRepository.isEligible(false),
            selectedDeliveryOption = repository.plannedOrderRepository.loadValvoLix()
                ?.toSummary(),
            trigger = trigger.getSourceName()
        )

        return repository.handleResult(
            apiCart,
            true
        )
    }
}
