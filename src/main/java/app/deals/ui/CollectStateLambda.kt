/*
 * Suspending function object that, once run in a coroutine, collects the view model's nav bar
 * reselect flow for as long as that coroutine lives.
 */
package app.deals.ui

import com.melvotec.consumer.feature.deals.DealsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Forwards the navigation bar tab emissions to [DealsStateUpdateLambda].
 */
class CollectStateLambda(
    @JvmField val controller: DealsViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val controller = this.controller
        // collectLatest cancels a still-suspended handler when the next tab arrives, and this call
        // suspends until the flow ends or the scope is cancelled.
        controller.navBarReselectObserver.observe().collectLatest(DealsStateUpdateLambda(controller))
    }
}
