/*
 * Polls the billing client until the account's cart carries a non-empty order id, and logs the
 * polling step to the navigator. fetchValidCartId makes one check: it gets the account id, calls
 * verifyOrder, then tests the order id. retryFetchWithBackoff repeats that check with growing
 * delays.
 */
package app.cart.sync

import app.cart.remote.BillingClient
import app.cart.remote.CheckoutResult
import app.cart3.RemoteCart
import app.steplog.Destination
import app.steplog.Navigator
import kotlinx.coroutines.delay

class CartSyncWorker constructor(
    private val remoteCartRepository: BillingClient,
    private val usabilityLogger: Navigator,
) {
    /**
     * Returns null without calling verifyOrder when sku is null, and maps any Failure result to
     * null.
     */
    private suspend fun fetchProductBySku(sku: String?): RemoteCart? =
        when (val result = remoteCartRepository.verifyOrder(sku ?: return null, true)) {
            is CheckoutResult.Success -> result.cart
            is CheckoutResult.Failure -> null
        }

    suspend fun fetchValidCartId(): RemoteCart? {
        val accountID = remoteCartRepository.getAccountId() ?: return null
        // The account id is passed as the sku argument of verifyOrder.
        val accountCarts = fetchProductBySku(sku = accountID) ?: return null
        if (accountCarts.remoteCartOrder?.id.isNullOrEmpty()) return null
        return accountCarts
    }

    /**
     * Polls for a cart with an order id, waiting one second longer before each attempt.
     */
    suspend fun retryFetchWithBackoff(): RemoteCart? {
        usabilityLogger.open(Destination.PaymentConfirmationPolling)
        val maxRetries = 15
        (0 until maxRetries).forEach { retry ->
            delay((retry * 1000).toLong())
            val validCart = fetchValidCartId()
            if (validCart != null) {
                usabilityLogger.navigateReplacing(
                    Destination.PaymentConfirmationPolling,
                    params = mapOf(Pair(first = "retry", second = retry)),
                )
                return validCart
            }
        }
        // After all attempts fail, the logged retry is 15, which sets it apart from the success
        // values 0 to 14.
        usabilityLogger.navigate(
            Destination.PaymentConfirmationPolling,
            params = mapOf(Pair(first = "retry", second = maxRetries)),
        )
        return null
    }
}
