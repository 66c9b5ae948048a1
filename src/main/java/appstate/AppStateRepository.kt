package appstate

import app.state2.ViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Whether the app is in the foreground: Ready from the process's ON_START to its ON_STOP, Idle
 * otherwise (and before the first start).
 */
class AppStateRepository {
    private val state = MutableStateFlow<ViewState>(ViewState.Idle)

    fun onAppStarted() {
        state.value = ViewState.Ready
    }

    fun onAppStopped() {
        state.value = ViewState.Idle
    }

    fun getState(): StateFlow<ViewState> = state
}
