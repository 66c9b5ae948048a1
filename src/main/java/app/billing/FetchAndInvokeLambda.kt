/*
 * Runs the wrapped checkout function with the loaded address, hub detail and token, so that
 * function is never called without an address.
 */
package app.billing

import address3.Address as Address2
import app.cart.model.HubDetail
import app.cart.remote.CheckoutResult

internal class FetchAndInvokeLambda(
    private val service: CartRepositoryImpl,
    private val function: suspend (HubDetail, Address2, String) -> CheckoutResult?,
) {
    suspend operator fun invoke(
        purchaseData: HubDetail,
        token: String,
    ): CheckoutResult {
        val sessionData = service.addressRepository.loadAddresses()
            ?: return CheckoutResult.Failure.NoAddressSelected.noAddressSelected
        // A null from the function maps to the same no-address failure as a missing address, so
        // the result is never null.
        return function(purchaseData, sessionData, token)
            ?: CheckoutResult.Failure.NoAddressSelected.noAddressSelected
    }
}
