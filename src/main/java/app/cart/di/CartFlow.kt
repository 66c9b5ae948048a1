package app.cart.di

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector as FlowCollector2
import kotlinx.coroutines.flow.MutableSharedFlow
import app.cart.di.CartDataInitialState

class CartFlow(
    private val stateFlow: MutableSharedFlow<Unit>,
    private val cartLoader: CartLoader
) : Flow<CartDataInitialState> {
    /**
     * Each Unit on stateFlow runs one refreshCart call, so nothing is emitted before the first
     * signal arrives.
     */
    override suspend fun collect(collector: FlowCollector2<CartDataInitialState>) {
        stateFlow.collect(
            object : FlowCollector2<Unit> {
                override suspend fun emit(value: Unit) {
                    val initialStates = cartLoader.refreshCart()
                    collector.emit(initialStates)
                }
            }
        )
    }
}
