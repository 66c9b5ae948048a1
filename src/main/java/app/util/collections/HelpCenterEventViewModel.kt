/*
 * Holds the reasons screen's state and passes one-off destinations to the UI through a shared
 * flow. postEvent emits on feedbackChannel from viewModelScope, and the UI collects the read-only
 * feedbackFlow view of it.
 */
package app.util.collections

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.helpcenter.ProductStateHolder
import app.helpcenter.state.HelpCenterReasonsViewState
import app.helpcenter.tracking.HelpCenterTracker
import com.melvotec.consumer.feature.helpcenter.HelpCenterDestination
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class HelpCenterEventViewModel(
    val helpCenterCache: ProductStateHolder,
    val tracker: HelpCenterTracker,
) : ViewModel() {
    val uiState: MutableStateFlow<HelpCenterReasonsViewState> =
        MutableStateFlow(HelpCenterReasonsViewState(order = null))

    val pendingEvents: Flow<HelpCenterDestination?> =
        Channel<HelpCenterDestination?>().receiveAsFlow()

    val eventChannel: Flow<HelpCenterDestination?> =
        Channel<HelpCenterDestination?>().receiveAsFlow()

    val feedbackChannel: MutableSharedFlow<HelpCenterDestination?> = MutableSharedFlow()

    val feedbackFlow: SharedFlow<HelpCenterDestination?> = feedbackChannel.asSharedFlow()

    fun postEvent(event: HelpCenterDestination?) {
        // emit suspends until every current subscriber has taken the event. With no subscriber the
        // event is dropped, since the flow has no replay or buffer.
        viewModelScope.launch {
            feedbackChannel.emit(event)
        }
    }
}
