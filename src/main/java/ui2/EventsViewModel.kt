/*
 * Exposes a mutable LiveData of UI events, each wrapped so it can be consumed once.
 */
package ui2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.compose.content.ConsumableEvent

class EventsViewModel : ViewModel() {
    val events = MutableLiveData<ConsumableEvent<UiEvent>>()
}
