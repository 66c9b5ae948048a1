/*
 * Binds a SyncSource as a suspend (Product) -> Any? function; each invoke returns
 * ItemRefresher.refreshItem for that source and the product.
 */
package app.orderagain

import app.cart.ItemRefresher
import app.cart.SyncSource
import app.cart.model.Product

/** Suspend reference to [ItemRefresher.refreshItem] bound to [receiver]. */
internal class JmInteractorSuspendRef(
    private val `receiver`: SyncSource,
) : suspend (Product) -> Any? {
    public override suspend fun invoke(p1: Product): Any?  {
        return ItemRefresher.refreshItem(this.`receiver`, p1)
    }
}
