/*
 * Refreshes the view model on each cart change, passing null when there is no cart. Loading states
 * are skipped, so the last computed state stays shown.
 */
package app.deliveryfee

import app.cart.remote.CartState
import kotlinx.coroutines.flow.collectLatest

internal class ResultCollector(
        private val viewModel: DeliveryFeeViewModel
) {

    suspend fun collect() {
        viewModel.remoteCartRepository.cartFlow().collectLatest { cartState ->
            when (cartState) {
                CartState.None         -> viewModel.refresh(cart = null)
                is CartState.Updated   -> viewModel.refresh(cart = cartState.cart)
                is CartState.Loading   -> {
                    // No refresh while loading
                }
            }
        }
    }

}
