/*
 * Binds a CartStatusProvider as a suspend (Product) -> Any? function; invoke passes the product to
 * checkStatus and returns whatever it yields.
 */
package app.orderagain

import ageverification2.CartStatusProvider
import app.cart.model.Product

/** Suspend reference to [CartStatusProvider.checkStatus] bound to [receiver]. */
internal class ImStateSuspendRef(
    private val `receiver`: CartStatusProvider,
) : suspend (Product) -> Any? {
    public override suspend fun invoke(product: Product): Any?  {
        return this.`receiver`.checkStatus(product)
    }
}
