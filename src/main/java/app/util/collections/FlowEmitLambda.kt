/*
 * Wraps one destination so a coroutine can later push it into the view model's shared flow.
 */
package app.util.collections

import com.melvotec.consumer.feature.helpcenter.HelpCenterDestination

/**
 * Emits [item] to [HelpCenterViewModel2.eventBus].
 */
class FlowEmitLambda(
    private val viewModel: HelpCenterViewModel2,
    private val item: HelpCenterDestination,
) {
    suspend fun invoke() {
        viewModel.eventBus.emit(item)
    }
}
