/*
 * Re-fetches the Order Again data through the view model each time its cart repository emits an
 * update.
 */
package app.orderagain

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ObserveStateCollector(private val viewModel: OrderAgainViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest cancels a block still suspended when a newer update arrives, so only the
        // latest cart change completes its refresh.
        viewModel.cartRepository.updates().collectLatest {
            viewModel.fetchOrderAgain()
        }
    }
}
