/*
 * Declares the suspending cart and billing operations a remote client offers, plus a shared flow
 * of CartState updates that observers collect.
 */
package app.cart.remote

import app.cart3.CartPrice
import app.cart3.CartProduct
import app.cart3.RemoteCart
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Most calls return a CheckoutResult, so callers must check each result; currentPurchase and
 * getAccountId may return null.
 */
interface BillingClient {
    suspend fun launchBillingFlow(cart: RemoteCart, recalculateTientjes: ArrayList<CartProduct>, trigger: CartUpdateTrigger): CheckoutResult
    /**
     * Returns a MutableSharedFlow, so holders of the flow can emit states as well as collect them.
     */
    fun observeState(): MutableSharedFlow<CartState>
    suspend fun queryProductDetails(triggerBy: CartUpdateTrigger): CheckoutResult
    suspend fun setConnected(forceRefresh: Boolean): CheckoutResult
    suspend fun disconnect()
    suspend fun acknowledgePurchase(rating: CartPrice): CheckoutResult
    suspend fun queryProducts(items: List<CartProduct>): CheckoutResult
    /**
     * Unlike most calls, this returns the cart itself, or null, instead of a CheckoutResult.
     */
    suspend fun isEligible(forceRefresh: Boolean): RemoteCart?
    fun currentPurchase(): RemoteCart?
    suspend fun consumeItems(items: List<CartProduct>): CheckoutResult
    suspend fun loadCart(): CheckoutResult
    /**
     * The cart ID may be null.
     */
    suspend fun emptyCart(cartId: String?): CheckoutResult
    fun getAccountId(): String?
    suspend fun redeemCode(code: String): CheckoutResult
    suspend fun verifyOrder(id: String, retry: Boolean): CheckoutResult
}
