/*
 * Suspending function object that keeps the deals in step with the cart by collecting the cart
 * repository's change flow inside the caller's coroutine.
 */
package app.deals.ui

import com.melvotec.consumer.feature.deals.DealsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Reloads the deals whenever the cart repository emits.
 */
class CollectVisibleProductsLambda(
    @JvmField val controller: DealsViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val controller = this.controller
        // RefreshLambda ignores the emitted command and calls loadDeals(false, false);
        // collectLatest drops a handler still suspended when a newer change arrives.
        controller.cartRepository.observeChanges().collectLatest(RefreshLambda(controller))
    }
}
