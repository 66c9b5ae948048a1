/*
 * Holds a suspended acknowledgePurchase call's saved repository, remote store and price entry, and
 * when resumed stores the outcome and re-enters acknowledgePurchase with itself as the
 * continuation.
 */
package app.billing

import app.cart3.CartPrice
import app.cart.remote.CheckoutResult
import cart.remote.RemoteCartRepository
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.Continuation

internal class SyncContinuation(
    val service2: CartRepositoryImpl,
    service: Continuation<Any?>?,
) : ContinuationImpl(service) {
    var result: Any? = null

    var resultState: Int = 0

    var service: CartRepositoryImpl? = null

    var store: RemoteCartRepository? = null

    var entry: CartPrice? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the top bit of resultState while leaving its lower bits unchanged, before
        // re-entering acknowledgePurchase.
        resultState = resultState or Int.MIN_VALUE
        return service2.acknowledgePurchase(null, this as Continuation<CheckoutResult>)
    }
}
