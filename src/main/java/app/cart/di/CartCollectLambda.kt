/*
 * Builds the cart's product update stream by merging local cart changes, recommendations and
 * remote cart state, each seeded from the initial state, and forwarding every merged result
 * through CartCombineLambda to the collector.
 */
package app.cart.di

import app.cart.di.CartDataInitialState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onStart

internal class CartCollectLambda(
    private val presenter: CartLoader,
) {
    public suspend operator fun invoke(
        collector: FlowCollector<CartProductUpdate>,
        state: CartDataInitialState,
    ): Unit {
        val items = state.products
        // onStart runs before the upstream is collected, so the initial product list is the first
        // value even when the repository has not changed yet.
        val cartFlow = CartProductFlow(presenter.cartRepository.changes(), presenter)
            .onStart<Any?> { EmitCartItemsLambda(items)(this) }
        val cartItemsFlow = presenter.cartItemRepository.recommendations
            .onStart<Any?> { CartItemsLambda(state, presenter)(this) }
        val cartStatusFlow = presenter.remoteCartRepository.observeState()
            .onStart<Any?> { CartSelectionLambda(state.remoteCart)(this) }
        // Each source emits its initial value on start, so the combined flow produces a first state right away.
        collector.emitAll(
            combine(cartFlow, cartItemsFlow, cartStatusFlow) { cart, recommendations, remoteCart ->
                CartCombineLambda()(cart, recommendations, remoteCart)
            },
        )
    }
}
