/*
 * Holds the state of the cancellation landing screen and turns LandingAction values into state
 * changes. The screen reads the state flow, and handleAction runs each action in viewModelScope.
 * Loading, errors and navigation all surface as copies of SubscriptionCancelViewState rather than
 * direct calls. Navigation is carried as a ConsumableEvent in the route field.
 */
package com.melvotec.consumer.feature.subscriptioncancel.landing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.Screen
import app.analytics.events.InAppMessageShownTrackEvent
import app.compose.content.ConsumableEvent
import strings.StringResources
import app.subscription.SubscriptionRepository
import app.ui2.MdqState
import com.melvotec.consumer.commonsui.base.Route
import com.melvotec.consumer.feature.subscriptioncancel.R
import subscriptioncancel.ExpiryInfoLoader
import subscriptioncancel.RefreshStateLambda
import subscriptioncancel.SubscriptionCancelViewState
import subscriptioncancel.TrackerHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class CancelSubscriptionViewModel(
    private val navArgs: ExpiryInfoLoader,
    val dependencies: TrackerHolder,
    private val subscriptionsRepository: SubscriptionRepository,
    private val resources: StringResources,
) : ViewModel() {

    val state = MutableStateFlow(
        SubscriptionCancelViewState()
    )

    fun handleAction(action: LandingAction) {
        // Each action runs in its own coroutine on viewModelScope, so suspending work such as
        // cancelSubscription stops when the view model is cleared.
        viewModelScope.launch {
            // Confirm starts a further coroutine whose block is a RefreshStateLambda built from
            // this view model. ClearError sets error to null and keeps every other field.
            when (action) {
                is LandingAction.Confirm -> viewModelScope.launch(block = RefreshStateLambda(this@CancelSubscriptionViewModel))
                is LandingAction.ClearError -> state.update {
                    it.copy(error = null)
                }

                LandingAction.NavigateHome -> navigate(Route.Home)
                LandingAction.Cancel -> cancelSubscription()
            }
        }
    }

    /**
     * Sets loading first, then calls fetchDetails. Only when that Result succeeds are
     * cancelAutoRenew and navigation to SubscriptionCancelled reached.
     */
    private suspend fun cancelSubscription() {
        state.update { it.copy(loading = true) }

        val isSuccess = subscriptionsRepository.fetchDetails()
            .onSuccess {
                subscriptionsRepository.cancelAutoRenew(enabled = true)
                navigate(Route.SubscriptionCancelled)
            }.isSuccess
        // On failure, a generic_error popup event is tracked for the SubscriptionCancel screen.
        // Then loading is cleared and an error with a try-again button is set.
        if (!isSuccess) {
            dependencies.trackerManager.track(
                InAppMessageShownTrackEvent(
                    componentContent = null,
                    componentName = "generic_error",
                    componentValue = "popup",
                    componentVariant = null,
                    eventOrigin = null,
                    screenName = Screen.SubscriptionCancel.route
                )
            )

            state.update { currentState ->
                currentState.copy(
                    loading = false,
                    error = MdqState(
                        title = resources.getText(R.string.network_request_unknown_error_title),
                        message = resources.getText(R.string.common_cta_cancel),
                        isVisible = true,
                        primaryButtonText = resources.getText(R.string.common_try_again)
                    )
                )
            }
        }
    }

    /**
     * The route is not acted on here. It is wrapped in a ConsumableEvent inside a copied state for
     * whatever observes the flow.
     */
    fun navigate(route: Route) {
        state.update {
            it.copy(route = ConsumableEvent(route))
        }
    }
}
