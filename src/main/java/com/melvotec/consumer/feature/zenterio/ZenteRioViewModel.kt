/*
 * Turns screen actions into analytics events and state changes for the first screen. onAction
 * tracks synchronously, then launches a coroutine that either loads membership state or sets a
 * one-off route on the shared state flow, which the UI observes.
 */
package com.melvotec.consumer.feature.zenterio

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.Screen
import app.analytics.events.ClickTrackEvent
import app.analytics.events.ScreenViewedTrackEvent
import app.compose.content.ConsumableEvent
import app.ui.hilt.SubscriptionStateLoader
import app.zenterio.ZenteRioViewState
import com.melvotec.consumer.commonsui.base.Route
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import membership.MembershipStateBuilder

@HiltViewModel
internal class ZenteRioViewModel @Inject constructor(
    private val repository: MembershipStateBuilder,
    private val subscriptionStateLoader: SubscriptionStateLoader,
    private val trackerHolder: TrackerHolder,
) : ViewModel() {

    /**
     * Starts as EMPTY and holds no loaded data until the opened action's refresh completes.
     */
    val state: MutableStateFlow<ZenteRioViewState> =
        MutableStateFlow(ZenteRioViewState.EMPTY)

    fun onAction(action: ScreenAction) {
        val tracker = trackerHolder.tracker
        // Only the opened and cancel actions are tracked, and both use the same screen route as
        // the screen name.
        when (action) {
            ScreenAction.ScreenOpenedAction -> {
                tracker.track(ScreenViewedTrackEvent(screenName = Screen.ZenteRio.instance.route))
            }
            ScreenAction.CancelClickAction -> {
                tracker.track(ClickTrackEvent(componentName = "subscription_cancellation", screenName = Screen.ZenteRio.instance.route))
            }
            else -> Unit
        }

        // Every action either reloads the state or sets a route; the FAQ opens the page the backend names, as the
        // second manage screen does, and nothing without one.
        viewModelScope.launch {
            when (action) {
                ScreenAction.ScreenOpenedAction -> refreshState()
                ScreenAction.BackClickAction -> navigate(route = Route.Back)
                ScreenAction.HelpClickAction -> subscriptionStateLoader.fetchBannerMessage()?.let { navigate(route = Route.WebPage(it)) }
                ScreenAction.CancelClickAction -> navigate(route = Route.SubscriptionCancellation)
            }
        }
    }

    /**
     * Replaces the whole value, route included, with the loaded state. update may run the block
     * again if another writer changes the value meanwhile.
     */
    private suspend fun refreshState() {
        state.update {
            repository.loadMembershipState()
        }
    }

    /**
     * Keeps the loaded data and swaps only the route, which is wrapped in a ConsumableEvent.
     */
    private fun navigate(route: Route) {
        state.update {
            it.copy(route = ConsumableEvent(route))
        }
    }
}
