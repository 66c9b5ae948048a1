package app.basket

import app.cart.remote.CartState
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Runs the lambda to observe Basket Events
 *
 * @receiver CheckoutViewModel to do the work
 */
suspend fun CheckoutViewModel.observeBasketEvents() = coroutineScope {
    // collectLatest cancels work for an older cart state once a newer one arrives, so only the
    // latest is published.
    remoteCartRepository.cartStates().collectLatest {
        if (cartRepository.isLoggedIn()) {
            // If the user is logged in, reset to the default state, which hides the button
            val nextState = BasketButtonState()
            publishState(nextState, true)
            return@collectLatest
        }

        // Any other cart state leaves the published state unchanged.
        when (it) {
            // With no cart, visibility comes from isActive and the banner from hasNoSubscription;
            // amounts keep their empty defaults.
            CartState.None -> {
                val isVisible = isActive.get()
                val hideDetails = shouldHideDetails()
                val isPrimeBannerVisible = hasNoSubscription()
                val nextState = BasketButtonState(
                    hideDetails,
                    isVisible = isVisible,
                    isPrimeBannerVisible = isPrimeBannerVisible
                )
                publishState(nextState, true)
            }
            is CartState.Loading -> publishState(stateFlow.value.copy(loading = true), true)
            is CartState.Updated -> {
                val nextState = computeButtonState(it.cart)
                publishState(nextState, true)
            }
            else -> {}
        }
    }
}
