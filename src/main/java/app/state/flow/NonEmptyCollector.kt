/*
 * Collects an EventSource into a list of CategoryDetailEvent values and sets a Boolean state to
 * whether that list is non-empty.
 */
package app.state.flow

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class NonEmptyCollector(
    private val source: EventSource,
    private val state: MutableState<Boolean>
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val cards = mutableListOf<CardSize>()
        source.events.collect(ListUpdater<Any?>(state, cards))
    }

    class ListUpdater<T>(
        private val state: MutableState<Boolean>,
        private val cards: MutableList<CardSize>
    ) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            // CheckQuantitiesContinuation and LoadingState each remove only the first equal
            // occurrence of their start value. Removing an absent value changes nothing, and all
            // other events are ignored.
            when (value) {
                is CategoryDetailEvent -> cards += value
                is CheckQuantitiesContinuation -> cards.remove(value.start)
                is LoadingState -> cards.remove(value.start)
                else -> {}
            }
            // The state is reassigned after every event; assigning an equal Boolean does not
            // trigger recomposition.
            state.value = cards.isNotEmpty()
        }
    }
}
