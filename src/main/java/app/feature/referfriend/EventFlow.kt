/*
 * Publishes the destination event of each ViewState held in a shared MutableStateFlow. Collecting
 * it collects the source state flow and hands each state's destination to the downstream
 * collector.
 */
package app.feature.referfriend

import app.compose.content.ConsumableEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

internal class EventFlow(
    private val source: MutableStateFlow<ViewState>,
) : Flow<ConsumableEvent<out ScreenEvent>?> {

    override suspend fun collect(collector: FlowCollector<ConsumableEvent<out ScreenEvent>?>) {
        source.collect(EventCollector(collector))
    }

    private class EventCollector(
        private val collector: FlowCollector<ConsumableEvent<out ScreenEvent>?>,
    ) : FlowCollector<ViewState> {
        override suspend fun emit(value: ViewState) {
            // Null destinations are forwarded as they are; ReferralViewModel.events drops them
            // with filterNotNull.
            collector.emit(value.destination)
        }
    }
}
