/*
 * Runs as a LaunchedEffect block that collects an EventSource. It sets a Boolean state to whether
 * any added card is still in its private list.
 */
package app.state.flow

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class ChangeCollector(
    private val source: EventSource,
    private val state: MutableState<Boolean>,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Each run starts from a fresh list, so replayed events rebuild it from empty.
        val cards = mutableListOf<CardSize>()
        source.events.collect(ChangeListUpdater<Any?>(state, cards))
    }

    class ChangeListUpdater<T>(
        private val state: MutableState<Boolean>,
        private val cards: MutableList<CardSize>
    ) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            when (value) {
                is CreateCartForItemsContinuation -> cards += value
                is CreateCartForItemsBlock          -> cards.remove(value.start)


            }

            // The state is updated after every event, including events that match neither branch.
            state.value = cards.isNotEmpty()
        }
    }
}
