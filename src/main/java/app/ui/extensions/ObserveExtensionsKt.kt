/*
 * Connects a BaseViewModel's outputs to a lifecycle owner: states are observed as LiveData, routes
 * are collected as a flow while started, and alerts go through observeValues. Routes and alerts
 * arrive as ConsumableEvent wrappers, and the action runs only when consume returns a non-null
 * value.
 */
package app.ui.extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.asFlow
import app.compose.content.BaseViewModel
import app.compose.content.ConsumableEvent
import com.melvotec.consumer.commonsui.base.Route

fun <UIState, UIEvent, UIAlert> BaseViewModel<UIState, UIEvent, UIAlert>.observeStates(
    owner: LifecycleOwner,
    action: (UIState) -> Unit,
) {
    uiState.observe(owner) { action(it) }
}

fun <UIState, UIEvent, UIAlert> BaseViewModel<UIState, UIEvent, UIAlert>.collectRoutes(
    owner: LifecycleOwner,
    action: suspend (Route) -> Unit,
) {
    owner.launchRepeatOnLifecycle(Lifecycle.State.STARTED) {
        routeEvents.asFlow().collect {
            it.consume()?.let { uiEvent ->
                action(uiEvent)
            }
        }
    }
}

fun <UIState, UIEvent, UIAlert> BaseViewModel<UIState, UIEvent, UIAlert>.observeAlerts(
    owner: LifecycleOwner,
    action: (UIAlert) -> Unit,
) {
    alertEvents.observeValues(owner, action)
}

fun <T> LiveData<out ConsumableEvent<T>>.observeValues(
    owner: LifecycleOwner,
    action: (T) -> Unit,
) {
    // A null event, or one whose consume yields null, is skipped.
    observe(owner, Observer<ConsumableEvent<T>?> { event -> event?.consume()?.let { action(it) } })
}
