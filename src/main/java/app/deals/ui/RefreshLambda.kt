package app.deals.ui

import app.cart.CacheCommand
import com.melvotec.consumer.feature.deals.DealsViewModel

/**
 * Reloads the deals for each cart emission.
 */
class RefreshLambda(
    @JvmField val controller: DealsViewModel,
) : suspend (CacheCommand) -> Unit {

    override suspend fun invoke(command: CacheCommand) {
        // The command itself is ignored. Every cart emission triggers the same reload.
        controller.loadDeals(false, false)
    }
}
