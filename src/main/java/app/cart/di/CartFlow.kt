/*
 * Turns a Unit signal flow into a flow of cart states: each signal received triggers a fresh cart
 * load, and the load's result is passed downstream.
 */
package app.cart.di

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import app.cart.di.CartDataInitialState

class CartFlow(
    private val stateFlow: MutableSharedFlow<Unit>,
    private val cartLoader: CartLoader
) : Flow<CartDataInitialState> {
    override suspend fun collect(collector: FlowCollector<CartDataInitialState>) {
        stateFlow.collect(
            object : FlowCollector<Unit> {
                override suspend fun emit(value: Unit) {
                    // Loading runs inside the signal collector, so a slow refresh delays handling
                    // of later signals.
                    val initialStates = cartLoader.refreshCart()
                    collector.emit(initialStates)
                }
            }
        )
    }
}
