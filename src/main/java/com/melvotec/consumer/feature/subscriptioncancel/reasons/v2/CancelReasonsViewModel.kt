/*
 * Runs the subscription-cancellation reasons screen. Each UI event enters through onEvent, which
 * first sends any analytics and then starts a coroutine to load content, update the selection and
 * free-text input, or begin cancellation. Every result is written to one MutableStateFlow of view
 * state. Navigation and the retention offer are delivered as ConsumableEvent fields inside that
 * state rather than through a separate channel. Cancellation reads the selected reason and input
 * from the state, asks the eligibility checker, and then either shows a retention offer or submits
 * through the use case.
 */
package com.melvotec.consumer.feature.subscriptioncancel.reasons.v2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.Screen
import app.analytics.events.ClickTrackEvent
import app.analytics.events.ScreenViewedTrackEvent
import app.analytics.events.SubscriptionCancelRequestedTrackEvent
import app.compose.content.ConsumableEvent
import app.navigation2.TrackingScreen
import com.melvotec.consumer.commonsui.base.Route
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import subscriptioncancel.reasons.retention.CancelReasonsLoader
import subscriptioncancel.reasons.retention.CancelReasonsUseCase
import subscriptioncancel.reasons.retention.SubscriptionCancelReasonsV2ViewState
import subscriptioncancel.reasons.retention.ReasonItemState
import subscriptioncancel.reasons.retention.RetentionEligibilityChecker
import subscriptioncancel.reasons.retention.RetentionOfferArgs

class CancelReasonsViewModel(
    private val reasonsSource: CancelReasonsLoader,
    private val eligibilityChecker: RetentionEligibilityChecker,
    private val cancelUseCase: CancelReasonsUseCase,
    private val analytics: TrackerHolder,
) : ViewModel() {

    /**
     * Starts from DEFAULT until loadReasons fills in the content; only this class writes to it.
     */
    private val _state = MutableStateFlow(SubscriptionCancelReasonsV2ViewState.DEFAULT)
    val state: StateFlow<SubscriptionCancelReasonsV2ViewState> get() = _state

    fun onEvent(event: ReasonsEvent) {
        // The tracker is read from the holder on each call rather than kept in a field.
        val tracker = analytics.tracker
        // Tracking runs synchronously before the coroutine is launched. Back clicks, reason
        // selection and input changes send no analytics.
        when (event) {
            ReasonsEvent.OnScreenOpened -> {
                tracker.track(
                    ScreenViewedTrackEvent(
                        eventOrigin = Screen.SubscriptionCancel.instance.route,
                        screenName = Screen.SubscriptionCancelReasons.instance.route,
                    )
                )
            }

            ReasonsEvent.OnKeepPrimeClick -> {
                tracker.track(
                    ClickTrackEvent(
                        componentName = "continue_subscription",
                        screenName = Screen.SubscriptionCancelReasons.instance.route,
                    )
                )
            }

            ReasonsEvent.OnCancelMembershipClick -> {
                tracker.track(
                    ClickTrackEvent(
                        componentName = "cancel_subscription",
                        screenName = Screen.SubscriptionCancelReasons.instance.route,
                    )
                )
            }

            else -> Unit
        }
        // All state changes and navigation run in viewModelScope, so pending work is dropped when
        // the ViewModel is cleared.
        viewModelScope.launch {
            when(event) {
                ReasonsEvent.OnScreenOpened -> loadReasons()
                ReasonsEvent.OnBackClick -> navigate(Route.NavigateBack.instance)
                ReasonsEvent.OnKeepPrimeClick -> navigate(Route.ZenteRioWithSnackbar(
                    TrackingScreen.SubscriptionCancelReasons,
                    Route.ZenteRioV2.SnackbarTrigger.KeepMembership
                ))
                ReasonsEvent.OnCancelMembershipClick -> confirmCancellation()
                is ReasonsEvent.OnReasonSelected -> _state.update {
                    val reason = it.reasons.firstOrNull { r -> r.id == event.reasonId }
                    // If the reason requires input and the stored input is "  ", the button is
                    // disabled. If it does not require input, or the id matches no loaded reason,
                    // the button is enabled.
                    val enabled = if (reason?.requiresInput == true) {
                        !it.otherInput.isNullOrBlank()
                    } else true
                    it.copy(selectedReasonId = event.reasonId, isCancelEnabled = enabled)
                }
                is ReasonsEvent.OnOtherInputChanged -> _state.update {
                    // Uses the current selection. If nothing is selected, selectedReason is null
                    // and enabled becomes false through the selectedReasonId check.
                    val selectedReason = it.reasons.firstOrNull { r -> r.id == it.selectedReasonId }
                    val enabled = if (selectedReason?.requiresInput == true) {
                                event.input.isNotBlank()
                            } else {
                                it.selectedReasonId != null
                            }
                    // Input is kept even when the selected reason does not need it, so a later
                    // switch to an input-requiring reason sees this text in the check above.
                    it.copy(otherInput = event.input, isCancelEnabled = enabled)
                }
            }

        }
    }


    private suspend fun loadReasons() {
        // A failed load becomes null. Only isLoading is cleared, so the default title, labels and
        // empty reasons stay shown.
        val content = reasonsSource.loadReasons().getOrNull()
        if (content == null) {
            _state.update { it.copy(isLoading = false) }
            return
        }

        val reasonsUi = content.reasons.map {
            ReasonItemState(
                id = it.id,
                label = it.label,
                requiresInput = it.requiresInput
            )
        }

        // Selection, input and the cancel-enabled flag are left as they were.
        _state.update {
            it.copy(
                isLoading = false,
                title = content.title,
                subtitle = content.subtitle,
                keepCtaLabel = content.keepCtaLabel,
                cancelCtaLabel = content.cancelCtaLabel,
                inputPlaceholder = content.inputPlaceholder,
                reasons = reasonsUi.toImmutableList(),
            )
        }
    }

    // Eligible users get a retention offer instead of an immediate cancellation.
    private suspend fun confirmCancellation() {
        // Reason and input are read before any state change, and these values are used for both
        // the retention offer and the submission.
        val reasonId = _state.value.selectedReasonId
        val otherInput = _state.value.otherInput

        // Stays true while the eligibility check runs. Each branch below sets it back to false.
        _state.update { it.copy(isCancelling = true) }

        // Eligible users never reach the use case here. Only the retention offer is emitted, with
        // the chosen reason and text.
        if (eligibilityChecker.isEligible()) {
            _state.update {
                it.copy(
                    isCancelling = false,
                    showRetentionOffer = ConsumableEvent(
                        RetentionOfferArgs(
                            reasonId = reasonId,
                            reasonDetails = otherInput,
                        )
                    )
                )
            }
        } else {
            cancelSubscription(reasonId, otherInput)
        }
    }

    private suspend fun cancelSubscription(reasonId: String?, otherInput: String?) {
        // Tracked before submitting, so the event is sent even if the submission then fails.
        analytics.tracker.track(SubscriptionCancelRequestedTrackEvent(reason = reasonId?: ""))
        val result = cancelUseCase.submitCancellation(reasonId, otherInput)
        // On failure only isCancelling is reset and no route is set, so the screen stays open with
        // its selection intact.
        if (result.isSuccess) {
            _state.update {
                it.copy(
                    isCancelling = false,
                    route = ConsumableEvent(
                        Route.ZenteRioWithSnackbar(
                            TrackingScreen.SubscriptionCancelReasons,
                            Route.ZenteRioV2.SnackbarTrigger.CancellationConfirmed
                        )
                    )
                )
            }
        } else {
            _state.update { it.copy(isCancelling = false) }
        }
    }

    private fun navigate(route: Route) {
        // Replaces any route already held in the state with this one.
        _state.update { it.copy(route = ConsumableEvent(route)) }
    }
}
