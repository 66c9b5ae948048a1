/*
 * Turns a bound CartStatusProvider into a suspend (Product) -> Any? function; each invoke returns
 * checkStatus for the given product.
 */
package app.orderagain

import ageverification2.CartStatusProvider
import app.cart.model.Product

/** Suspend reference to [CartStatusProvider.checkStatus] bound to [receiver]. */
internal class ImActionSuspendRef(
    private val `receiver`: CartStatusProvider,
) : suspend (Product) -> Any? {
    public override suspend fun invoke(product: Product): Any?  {
        return this.`receiver`.checkStatus(product)
    }
}
