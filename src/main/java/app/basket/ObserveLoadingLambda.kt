package app.basket

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Runs the lambda to observe Cart Loading state
 *
 * @receiver CheckoutViewModel to do the work
 */
suspend fun CheckoutViewModel.observeLoading() = coroutineScope {
    // The change value is ignored; the state is always recomputed from the remote cart.
    cartRepository.cartChanges().collectLatest {
        if (cartRepository.isLoggedIn()) {
            // If the user is logged in, reset to the default state, which hides the button
            val nextState = BasketButtonState()
            publishState(nextState, true)
            return@collectLatest
        }

        // With no current cart, nothing is published and the previous state stays.
        remoteCartRepository.currentCart()?.let {
            val nextState = computeButtonState(it)
            publishState(nextState, true)
        }
    }
}
