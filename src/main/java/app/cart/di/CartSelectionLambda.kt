/*
 * Seeds the remote cart flow with CartState.Updated wrapping the initial remote cart when one
 * exists, otherwise CartState.None, so null never reaches the flow.
 */
package app.cart.di

import app.cart3.RemoteCart
import app.cart.remote.CartState
import kotlinx.coroutines.flow.FlowCollector

internal class CartSelectionLambda(
    private val remoteCart: RemoteCart?,
) {
    public suspend operator fun invoke(
        collector: FlowCollector<Any?>,
    ): Unit {
        val state = if (remoteCart != null) CartState.Updated(remoteCart) else CartState.None
        collector.emit(state)
    }
}
