/*
 * Holds the screen's state and its navigation output: state is a read-only view of mutableState,
 * and events exposes the routes sent through a channel. onEvent records the send-instructions
 * click synchronously, then launches a separate viewModelScope coroutine for each event, so a
 * running request does not hold back later events.
 */
package forgotpassword

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.events.ScreenViewedTrackEvent
import app.analytics.events.ClickTrackEvent
import com.melvotec.consumer.commonsui.base.Route
import catalog.fetch.ProductFetcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class ForgotPasswordViewModel (
    internal val useCase: ProductFetcher,
    internal val tracker: TrackerHolder
) : ViewModel() {
    internal val mutableState = MutableStateFlow(ViewState())
    val state: StateFlow<ViewState> = mutableState

    /**
     * This is a default rendezvous channel: send suspends until a collector of events receives,
     * and each route reaches only one collector.
     */
    internal val eventChannel = Channel<Route>()
    val events: Flow<Route> = eventChannel.receiveAsFlow()

    init {
        tracker.tracker.track(ScreenViewedTrackEvent(screenName = "reset_password"))
    }

    fun onEvent(event: UiEvent) {
        if (event == SendInstructionsClicked) {
            tracker.tracker.track(ClickTrackEvent(componentName = "send_instructions", screenName = "reset_password"))
        }
        viewModelScope.launch {
            onEventCoroutine(event)
        }
    }
}
