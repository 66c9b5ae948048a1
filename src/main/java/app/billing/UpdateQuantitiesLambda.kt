/*
 * Sends the given quantities to the products API for the stored cart, tagged with the
 * update-quantities source name, after emitting cart state.
 */
package app.billing

import address3.Address as Address2
import app.cart.model.HubDetail
import app.cart.remote.CartUpdateTrigger
import app.cart.remote.CheckoutResult
import app.cart3.CartProduct

internal class UpdateQuantitiesLambda(
    private val service: CartRepositoryImpl,
    private val quantities: List<CartProduct>,
) {
    suspend operator fun invoke(
        purchaseData: HubDetail,
        sessionData: Address2,
        token: String,
    ): CheckoutResult {
        // Without a stored cart id, cart state is not emitted and no request is sent.
        val safeId = service.cartStorage.getCartId()
            ?: return CheckoutResult.Failure.NoCardExists.noCardExists
        service.emitCartState()
        val apiResult = service.apiService.updateProducts(
            slug = purchaseData.slug,
            token = token,
            cartId = safeId,
            address = sessionData,
            cartProducts = quantities,
            hubId = service.hubIdProvider.getHubId(false),
            sourceName = CartUpdateTrigger.UpdateQuantities.getSourceName(),
            deliveryTierId = null,
        )
        // A null handled result becomes the no-card failure, so callers always get a result.
        return service.handleResult(apiResult, true)
            ?: CheckoutResult.Failure.NoCardExists.noCardExists
    }
}
