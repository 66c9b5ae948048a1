/*
 * Fetches delivery tier and shipping method ids, then forwards them with the hub detail, address
 * and token to the wrapped checkout function.
 */
package app.billing

import address3.Address as Address2
import app.cart.model.HubDetail
import app.cart.remote.CheckoutResult

internal class ResolveAndInvokeLambda(
    private val service: CartRepositoryImpl,
    private val function: suspend (HubDetail, Address2, String, String?, String?) -> CheckoutResult,
) {
    suspend operator fun invoke(
        purchaseData: HubDetail,
        address: Address2,
        token: String,
    ): CheckoutResult {
        // A failed refresh gives null ids rather than an error, so the function still runs, with
        // both ids null.
        val ids = service.dorriZoRepository.refreshDorriZo(false)
            .getOrNull()
        val deliveryTierId = ids?.deliveryTierId
        val shippingMethodId = ids?.shippingMethodId
        return function(purchaseData, address, token, deliveryTierId, shippingMethodId)
    }
}
