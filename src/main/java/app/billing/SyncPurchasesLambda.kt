/*
 * Rebuilds a remote cart's product list from the known entries and sends it to the products API
 * with the cart's id, the given address and token, and the trigger's source name. Cart state is
 * emitted before the request, and the result of handleResult is returned as is, null included.
 */
package app.billing

import address3.Address as Address2
import app.cart.model.HubDetail
import app.cart.remote.CartUpdateTrigger
import app.cart.remote.CheckoutResult
import app.cart3.CartProduct
import app.cart3.RemoteCart

internal class SyncPurchasesLambda(
    private val request: RemoteCart,
    private val existingEntries: ArrayList<CartProduct>,
    private val service: CartRepositoryImpl,
    private val action: CartUpdateTrigger,
) {
    suspend operator fun invoke(
        purchaseData: HubDetail,
        sessionData: Address2,
        token: String,
    ): CheckoutResult? {
        // One entry per cart SKU: the known entry, or a zero-quantity one if none matches
        val refreshedProducts = ArrayList<CartProduct>(request.cartProducts.size)
        // For cart SKUs A and B with only A among the known entries, the list is A's known entry,
        // then B with quantity 0. Known entries whose SKU is not in the cart are left out, and if
        // several share a SKU the first one wins.
        for (product in request.cartProducts) {
            refreshedProducts.add(
                existingEntries.find { it.productSKU == product.productSKU }
                    ?: CartProduct(product.productSKU, quantity = 0)
            )
        }
        service.emitCartState()
        val apiResult = service.apiService.updateProducts(
            slug = purchaseData.slug,
            token = token,
            cartId = request.id,
            address = sessionData,
            cartProducts = refreshedProducts,
            hubId = service.hubIdProvider.getHubId(false),
            sourceName = action.getSourceName(),
            deliveryTierId = null,
        )
        return service.handleResult(apiResult, true)
    }
}
