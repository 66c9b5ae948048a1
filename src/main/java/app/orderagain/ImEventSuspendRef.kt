/*
 * Wraps a CartStatusProvider as a suspend (Product) -> Any? function, so each invoke forwards the
 * product to checkStatus and returns its result.
 */
package app.orderagain

import ageverification2.CartStatusProvider
import app.cart.model.Product

/** Suspend reference to [CartStatusProvider.checkStatus] bound to [receiver]. */
internal class ImEventSuspendRef(
    private val `receiver`: CartStatusProvider,
) : suspend (Product) -> Any? {
    public override suspend fun invoke(product: Product): Any?  {
        return this.`receiver`.checkStatus(product)
    }
}
