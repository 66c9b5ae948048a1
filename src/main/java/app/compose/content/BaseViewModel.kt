package app.compose.content

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melvotec.consumer.commonsui.base.Route

/**
 * A screen's view model: the state it shows, one-shot alerts and the routes it asks for. The
 * screen observes the three; UIEvent is what it hands to the view model's onEvent.
 */
abstract class BaseViewModel<UIState, UIEvent, UIAlert> : ViewModel() {
    private val _uiState = MutableLiveData<UIState>()
    val uiState: LiveData<UIState> = _uiState

    private val _alertEvents = MutableLiveData<ConsumableEvent<UIAlert>>()
    val alertEvents: LiveData<ConsumableEvent<UIAlert>> = _alertEvents

    private val _routeEvents = MutableLiveData<ConsumableEvent<Route>>()
    val routeEvents: LiveData<ConsumableEvent<Route>> = _routeEvents

    @Volatile
    private var latestState: UIState? = null

    val currentState: UIState?
        get() = latestState

    protected fun setState(state: UIState) {
        latestState = state
        _uiState.postValue(state)
    }

    protected fun showAlert(alert: UIAlert) {
        _alertEvents.postValue(ConsumableEvent(alert))
    }

    fun navigateTo(route: Route) {
        _routeEvents.postValue(ConsumableEvent(route))
    }
}
