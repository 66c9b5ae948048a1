/*
 * Works out whether a cart is already paid or ordered. It first force-refreshes the remote cart
 * and then falls back to verifying the cart of the first fetched delivery item. The cart runner
 * runs only for carts with an order id. The remote path also syncs local carts and disconnects the
 * billing client before it returns. A null result means neither path found such a cart.
 */
package app.delivery2

import app.cart.SyncSource
import app.cart.remote.BillingClient
import app.cart.remote.CheckoutResult
import app.cart3.CartState as CartStatus
import app.cart5.CartRunner
import app.cart5.FirstItemFetcher
import app.cart5.ItemFetcher

class DeliveryOptionsUseCase(
    private val deliveryRepository: FirstItemFetcher,
    private val addressRepository: ItemFetcher,
    private val cartRunner: CartRunner,
    private val remoteCartRepository: BillingClient,
    private val cartRepository: SyncSource,
) {

    suspend fun loadCartState(): CartState? {
        // The fallback runs whenever the remote check gives null, including for a remote cart in
        // any other status.
        return getCartState() ?: fetchOrderedCart()
    }

    private suspend fun getCartState(): CartState? {
        val remoteCart = remoteCartRepository.isEligible(forceRefresh = true) ?: return null

        // Without an order id, only the Paid and Ordered statuses count, and both map to
        // CartState.Paid with no details.
        return if (remoteCart.remoteCartOrder?.id.isNullOrEmpty()) {
            when (remoteCart.cartState) {
                CartStatus.Paid,
                CartStatus.Ordered,
                -> {
                    cartRepository.syncAll()
                    remoteCartRepository.disconnect()

                    CartState.Paid
                }

                else -> {
                    null
                }
            }
        } else {
            // Details are fetched by the remote cart id before the runner, sync and disconnect
            // steps.
            val details = addressRepository.fetchItem(remoteCart.id)
            cartRunner.execute()
            cartRepository.syncAll()
            remoteCartRepository.disconnect()
            CartState.Ordered(remoteCart, details)
        }
    }

    private suspend fun fetchOrderedCart(): CartState.Ordered? {
        val details = deliveryRepository.fetchFirstItem() ?: return null

        // A failed verification gives null, so the runner is not executed.
        val cart = when (val checkoutResult =
            remoteCartRepository.verifyOrder(details.cartId, retry = false)) {
            is CheckoutResult.Success -> {
                checkoutResult.cart
            }

            is CheckoutResult.Failure -> {
                null
            }
        } ?: return null

        // A verified cart without an order id is not treated as ordered.
        if (cart.remoteCartOrder?.id.isNullOrEmpty()) {
            return null
        }

        cartRunner.execute()
        return CartState.Ordered(cart, details)
    }
}
