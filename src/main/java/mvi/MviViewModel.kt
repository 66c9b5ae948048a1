package mvi

import androidx.lifecycle.ViewModel
import app.compose.content.ConsumableEvent
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A screen's view model in the state/action/effect style: the screen renders [state] and handles
 * each one-shot effect from [events] once; the actions it sends are handled by the subclass.
 */
abstract class MviViewModel<State, Action, Effect> : ViewModel() {

    /** The state the screen shows; null until the subclass sets the first one. */
    val state = MutableStateFlow<State?>(null)

    /** The last effect, wrapped so that it is handled only once. */
    val events = MutableStateFlow<ConsumableEvent<Effect>?>(null)

    protected fun sendEffect(effect: Effect) {
        events.value = ConsumableEvent(effect)
    }
}
