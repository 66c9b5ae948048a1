/*
 * Reacts to events from the view model's flow. A ScrollToIndex event starts a TabSwitchJob in the
 * given scope, and other events are dropped.
 */
package app.category.detail

import G.Q_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class FlowEmitter<T>(
    private val scope: CoroutineScope,
    private val viewModel: Q_2
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val value = value as CheckoutError
        when (value) {
            is CheckoutError.ScrollToIndex -> {
                val job = TabSwitchJob(viewModel, value)
                // Launching rather than running the job inline means emit does not wait for the
                // job to finish.
                scope.launch { job.run() }
            }
            else -> Unit
        }
    }
}
