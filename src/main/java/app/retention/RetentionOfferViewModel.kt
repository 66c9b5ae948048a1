/*
 * Drives a subscription retention offer screen: onEvent records analytics for some UI events, then
 * in a coroutine checks eligibility, extends the subscription or cancels it. Every outcome is
 * written into one MutableStateFlow of RetentionOfferViewState. Navigation and dismissal are
 * delivered as ConsumableEvent values so the UI handles each once. The cancellation reason comes
 * from SavedStateHandle at construction and is passed unchanged to changePlan.
 */
package app.retention

import app.analytics.Screen
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melvotec.consumer.commonsui.base.Route
import app.compose.content.ConsumableEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.navigation2.TrackingScreen
import app.subscription.SubscriptionRepository
import app.inject.TrackerManagerHolder
import app.analytics.events.ClickTrackEvent
import app.analytics.events.SectionViewedTrackEvent
import app.analytics.events.SubscriptionCancelRequestedTrackEvent

class RetentionOfferViewModel(
    savedStateHandle: SavedStateHandle,
    private val retentionOfferUseCase: RetentionOfferUseCase,
    private val subscriptionsRepository: SubscriptionRepository,
    private val analytics: TrackerManagerHolder
) : ViewModel() {

    /**
     * Both arguments are read once when the ViewModel is built, may be null if the arguments were
     * not supplied, and are not validated here.
     */
    private val reasonId: String? = savedStateHandle["arg_reason_id"]
    private val reasonDetails: String? = savedStateHandle["arg_reason_details"]

    /**
     * Starts with isLoading true and no content, so the screen stays in loading until
     * checkEligibility runs after ScreenOpened.
     */
    val state = MutableStateFlow(RetentionOfferViewState.INITIAL)

    fun onEvent(event: OfferEvent) {
        // Tracking runs synchronously before the coroutine is launched, so these events are
        // recorded even if the later work fails; all three report the cancel reasons screen as
        // screenName.
        val tracker = analytics.trackerManager
        val componentName = "subscription_extension_offer"
        when (event) {
            OfferEvent.ScreenOpened -> tracker.track(
                SectionViewedTrackEvent(
                    componentName = componentName,
                    screenName = Screen.SubscriptionCancelReasons.instance.route
                )
            )
            OfferEvent.AcceptOfferClick -> tracker.track(
                ClickTrackEvent(
                    componentName = componentName,
                    componentVariant = "accept_offer",
                    screenName = Screen.SubscriptionCancelReasons.instance.route
                )
            )
            OfferEvent.ConfirmCancellationClick -> tracker.track(
                ClickTrackEvent(
                    componentName = componentName,
                    componentVariant = "decline_offer",
                    screenName = Screen.SubscriptionCancelReasons.instance.route
                )
            )
            else -> {
                // no analytics to track for all other events
            }
        }
        // ScreenOpened is the only event that clears isLoading.
        viewModelScope.launch {
            when (event) {
                OfferEvent.ScreenOpened -> checkEligibility()
                OfferEvent.CloseClick -> state.update { it.copy(dismiss = ConsumableEvent(Unit)) }
                OfferEvent.AcceptOfferClick -> acceptOffer()
                OfferEvent.ConfirmCancellationClick -> cancelSubscription()
            }
        }
    }

    private suspend fun checkEligibility() {
        // A failed load becomes null through getOrNull and so takes the dismiss branch, the same
        // as an ineligible offer.
        val offer = retentionOfferUseCase.loadRetentionOffer().getOrNull()

        // Content is shown only when the offer is eligible and carries content; an eligible offer
        // with null content still dismisses.
        if (offer?.isEligible == true && offer.content != null) {
            state.update { it.copy(isLoading = false, content = offer.content) }
        } else {
            state.update { it.copy(isLoading = false, dismiss = ConsumableEvent(Unit)) }
        }
    }

    private suspend fun acceptOffer() {
        // isAccepting stays true for the whole repository call and is cleared on both outcomes.
        state.update { it.copy(isAccepting = true) }
        subscriptionsRepository.fetchExtended().fold(
            onSuccess = {
                state.update {
                    // Success also carries the MembershipRenewed snackbar trigger; on failure only
                    // the flag is cleared and no error is put into the state.
                    it.copy(
                        isAccepting = false,
                        route = ConsumableEvent(
                            Route.ZenteRioWithSnackbar(
                                TrackingScreen.SubscriptionCancelReasons,
                                Route.ZenteRioV2.SnackbarTrigger.MembershipRenewed
                            )
                        )
                    )
                }
            },
            onFailure = {
                state.update { it.copy(isAccepting = false) }
            }
        )
    }

    private suspend fun cancelSubscription() {
        state.update { it.copy(isCancelling = true) }

        // The tracked reason falls back to an empty string, while changePlan still receives the
        // possibly null reasonId.
        analytics.trackerManager.track(SubscriptionCancelRequestedTrackEvent(reasonId.orEmpty()))

        subscriptionsRepository.changePlan(reasonId, reasonDetails).fold(
            onSuccess = {
                state.update {
                    // Mirrors acceptOffer: success emits a route with the CancellationConfirmed
                    // trigger, and failure only clears isCancelling.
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
            },
            onFailure = {
                state.update { it.copy(isCancelling = false) }
            }
        )
    }
}
