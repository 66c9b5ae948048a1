/*
 * Feeds every event from the view model's event flow to a FlowEmitter.
 */
package app.category.detail

import G.Q_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asSharedFlow

class FlowCollectJob(
    private val source: CategoryDetailViewModel,
    private val scope: CoroutineScope,
    private val viewModel: Q_2
) {
    suspend fun run() {
        val flow = source.eventFlow.asSharedFlow()
        val emitter = FlowEmitter(scope, viewModel)
        // Collecting a shared flow never completes normally, so run suspends until it is
        // cancelled.
        flow.collect(emitter)
    }
}
