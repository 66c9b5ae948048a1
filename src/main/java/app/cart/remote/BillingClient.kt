package app.cart.remote

import Yt.l0_2
import billing.MRestockableItem
import billing.Purchase
import java.io.Serializable

/**
 * Most calls return Any?, so callers must check or cast each result; currentPurchase and
 * getAccountId may return null.
 */
interface BillingClient {
    suspend fun launchBillingFlow(purchase: Purchase, items: ArrayList<*>, request: CheckoutRequest): Any?
    fun observeState(): l0_2
    suspend fun submitOrder(request: CheckoutRequest): Any?
    suspend fun setConnected(force: Boolean): Serializable?
    suspend fun disconnect(): Any?
    suspend fun acknowledgePurchase(sku: String): Any?
    suspend fun queryProducts(skus: List<*>): Any?
    suspend fun refresh(force: Boolean): Any?
    fun currentPurchase(): Purchase?
    suspend fun updateItems(items: List<*>): Any?
    suspend fun loadCart(): Any?
    fun getAccountId(): String?
    suspend fun redeemCode(product: MRestockableItem): Any?
    suspend fun verifyOrder(purchaseToken: String, force: Boolean): Any?
}
