package app.basket

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Runs the lambda to observe the availability to update the Basket state
 *
 * @receiver CheckoutViewModel to do the work
 */
suspend fun CheckoutViewModel.observePrimeStatus() = coroutineScope {
    plannedOrderRepository.availability().collectLatest {
        // Stored before branching, so the latest availability is kept even when the button gets
        // disabled.
        lastResult.set(it.isAvailable)
        if (!it.isAvailable) {
            // Copying keeps every other field; only enabled changes.
            publishState(stateFlow.value.copy(enabled = false), true)
            return@collectLatest
        } else {
            remoteCartRepository.currentCart()?.let { cart ->
                publishState(computeButtonState(cart), true)
            }
        }
    }
}
