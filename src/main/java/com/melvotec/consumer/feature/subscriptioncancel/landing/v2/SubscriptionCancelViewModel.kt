/*
 * Holds the landing screen state and reacts to SubscriptionCancelEvent values. onEvent first
 * records analytics synchronously, then launches a coroutine that either loads the landing content
 * or requests navigation. navigate only stores the route in the state as a ConsumableEvent for
 * observers to act on. Content loads only after OnScreenOpened.
 */
package com.melvotec.consumer.feature.subscriptioncancel.landing.v2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.compose.content.ConsumableEvent
import app.navigation2.TrackingScreen
import com.melvotec.consumer.commonsui.base.Route
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import subscription.cancel.BenefitItemState
import subscription.cancel.CancellationLandingContent
import subscription.cancel.CancellationLandingUseCase
import subscription.cancel.SubscriptionCancelV2ViewState

class SubscriptionCancelViewModel(
    private val cancelUseCase: CancellationLandingUseCase,
    private val tracker: SubscriptionCancelTracker
) : ViewModel() {

    /**
     * Starts as SubscriptionCancelV2ViewState.Default, and every update below replaces the value
     * the screen collects.
     */
    val state = MutableStateFlow(SubscriptionCancelV2ViewState.Default)

    private suspend fun loadLandingContent() {
        val content: CancellationLandingContent? = cancelUseCase.load().getOrNull()
        // A failed load only clears the loading flag, so the default text and benefits stay on
        // screen.
        if (content == null) {
            state.update { it.copy(isLoading = false) }
        } else state.update {
            // On success the whole state is rebuilt, which also resets route to null. For example,
            // content with two benefits yields two BenefitItemState entries in the same order,
            // each keeping its key, label and possibly null icon URL.
            SubscriptionCancelV2ViewState(
                isLoading = false,
                title = content.title,
                subtitle = content.subtitle,
                keepCtaLabel = content.keepCta,
                continueCtaLabel = content.continueCta,
                route = null,
                benefits = content.benefits.map {
                    BenefitItemState(
                        key = it.key,
                        label = it.label,
                        iconUrl = it.iconUrl
                    )
                }.toImmutableList(),
            )
        }
    }

    fun onEvent(event: SubscriptionCancelEvent) {
        when (event) {
            SubscriptionCancelEvent.OnScreenOpened -> {
                tracker.trackScreenView()
            }
            SubscriptionCancelEvent.OnKeepPrimeClick -> {
                tracker.trackContinueSubscriptionCTAClick()
            }
            SubscriptionCancelEvent.OnContinueCancellationClick -> {
                tracker.trackCancelSubscriptionClick()
            }
            else -> {
                // Do nothing
            }
        }
        // Loading and navigation run in viewModelScope, which is cancelled when the view model is
        // cleared.
        viewModelScope.launch {
            when (event) {
                SubscriptionCancelEvent.OnScreenOpened -> {
                    loadLandingContent()
                }
                // Back is the only event with no analytics call.
                SubscriptionCancelEvent.OnBackClick -> {
                    navigate(Route.Back)
                }
                SubscriptionCancelEvent.OnKeepPrimeClick -> {
                    navigate(
                        Route.ZenteRioV2(
                            previousTrackingScreen = TrackingScreen.SubscriptionCancel,
                            trigger = Route.ZenteRioV2.SnackbarTrigger.KeepMembership
                        )
                    )
                }
                SubscriptionCancelEvent.OnContinueCancellationClick -> {
                    navigate(Route.CancelReasonList)
                }
            }
        }
    }

    fun navigate(route: Route) {
        // Only the route changes. The title, benefits and loading flag are kept.
        state.update { it.copy(route = ConsumableEvent(route)) }
    }
}
