/*
 * Seeds the recommendations flow with an empty product list, then requests recommendations for the
 * initial products' SKUs only when the initial state asks for a sync.
 */
package app.cart.di

import app.cart.di.CartDataInitialState

import recommendations3.Recommendations
import kotlinx.coroutines.flow.FlowCollector

internal class CartItemsLambda(
    private val cartState: CartDataInitialState,
    private val presenter: CartLoader,
) {
    public suspend operator fun invoke(
        collector: FlowCollector<Any?>,
    ): Unit {
        // Emitting before the fetch gives combine a recommendations value even while the fetch is
        // still running.
        collector.emit(Recommendations(title = "", products = emptyList()))
        if (cartState.shouldSyncRecommendations) {
            val list = ArrayList<String>(cartState.products.map { it.sku })
            presenter.cartItemRepository.fetchRecommendations(list)
        }
    }
}
