/*
 * Handles the confirmation screen's events and holds its state. StartSavingEvent records a screen
 * view and replaces the state with the summary built for the entry point. CloseEvent and BackEvent
 * refresh the subscription and then set a route chosen from the entry point. The entry point is
 * read from the saved state handle on first use.
 */
package com.melvotec.consumer.feature.mivivia

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.Screen
import app.analytics.events.ScreenViewedTrackEvent
import app.analytics2.FlagProvider
import app.compose.content.ConsumableEvent
import app.navigation2.TrackingScreen
import app.subscription.SubscriptionRepository
import app.mivivia.MiviViaViewState
import app.mivivia.SubscriptionTrackerHolder
import app.summary.SummaryLoader
import com.melvotec.consumer.commonsui.base.Route
import featureflags.BooleanFeatureFlag
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MiviViaViewModel(
    private val summaryLoader: SummaryLoader,
    private val subscriptionsRepository: SubscriptionRepository,
    private val subscriptionTrackerHolder: SubscriptionTrackerHolder,
    private val savedStateHandle: SavedStateHandle,
    private val featureFlagRepository: FlagProvider
) : ViewModel() {

    /**
     * Lazy, so the key is read only on the first event that needs it. If "entryPoint" is absent or
     * null, the !! throws at that point, inside the launched coroutine.
     */
    private val entryPoint  by lazy { savedStateHandle.get<TrackingScreen>("entryPoint")!! }
    val uiState = MutableStateFlow(MiviViaViewState())

    fun onEvent(event: MiviViaEvent) {
        // Each event runs in its own coroutine in viewModelScope, which is cancelled when the view
        // model is cleared.
        viewModelScope.launch {
            when (event) {
                MiviViaEvent.StartSavingEvent -> {
                    subscriptionTrackerHolder.trackerManager.track(
                        ScreenViewedTrackEvent(
                            screenName = Screen.SubscriptionConfirmation.instance.route
                        )
                    )
                    fetchBenefits()
                }
                MiviViaEvent.CloseEvent,
                MiviViaEvent.BackEvent -> routeFromEntryPoint()
            }
        }
    }

    private suspend fun routeFromEntryPoint() {
        // The flag only selects which repository call refreshes the new membership. Both branches
        // force it.
        val flagEnabled = featureFlagRepository.getBoolean(BooleanFeatureFlag.NEW_PRIME_CANCELLATION_FLOW)
        if (flagEnabled) {
            subscriptionsRepository.syncSubscription(true)
        } else {
            subscriptionsRepository.setAutoRenew(enabled = true)
        }

        // Leave the screen towards where the flow was entered from
        when (entryPoint) {
            TrackingScreen.UserProfile -> updateRoute(Route.Main(showCart = true))
            TrackingScreen.DeepLink -> updateRoute(Route.Main(showHome = true))
            TrackingScreen.Cart -> updateRoute(Route.Main(showCart = true))
            TrackingScreen.Home -> updateRoute(Route.Main(showHome = true))
            TrackingScreen.Checkout -> updateRoute(Route.ForCheckoutResult)
            else -> Unit
        }
    }

    private suspend fun fetchBenefits() {
        // Overwrites every field, the route included, with the loader's result.
        uiState.value = summaryLoader.buildSummary(entryPoint)
    }

    private fun updateRoute(route: Route) {
        // update applies the copy atomically against the current value, so fullName, benefits and
        // the button label stay as they are and only the route changes.
        uiState.update { it.copy(route = ConsumableEvent(route)) }
    }
}
