/*
 * Holds the reasons screen state and applies its events. Reasons load once at creation. A
 * selection rebuilds the list with the chosen item styled as selected. A submit records an
 * analytics event and then, as Continue does, sets a route to subscription cancellation in the
 * state.
 */
package com.melvotec.consumer.feature.subscriptioncancel.reasons

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.events.SubscriptionCancelRequestedTrackEvent
import app.agecheck.AppColors
import app.agecheck.TextStyles
import app.compose.content.ConsumableEvent
import com.melvotec.consumer.commonsui.base.Route
import dagger.hilt.android.lifecycle.HiltViewModel
import feature.GetCancelSubscriptionReasonsUseCase
import kk.SubscriptionCancelReasonsViewState
import feature.SubscriptionCancelTracker
import javax.inject.Inject
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.button.ButtonSelectionState

@HiltViewModel
class SubscriptionCancelReasonsViewModel @Inject constructor(
    private val useCase: GetCancelSubscriptionReasonsUseCase,
    private val tracker: SubscriptionCancelTracker
) : ViewModel() {
    val state = MutableStateFlow(SubscriptionCancelReasonsViewState())

    init {
        // Runs in viewModelScope; the result replaces only the reasons field and keeps the rest of
        // the state.
        viewModelScope.launch {
            val reasons = useCase()
            state.update { it.copy(reasons = reasons.toImmutableList()) }
        }
    }

    fun onEvent(event: ReasonsEvent) {
        viewModelScope.launch {
            when (event) {
                is ReasonsEvent.OnSelectionChanged -> {
                    // Items are matched with ==, so event.reason must equal an item of the current
                    // list for that item to take the selected branch.
                    state.value.reasons.map { item ->
                        if (item == event.reason) {
                            ButtonSelectionState(
                                label = item.label,
                                data = item.data,
                                selected = true,
                                backgroundColor = AppColors.selectedBackground,
                                borderColor = AppColors.selectedBorder,
                                labelTextStyle = TextStyles.smallLabel,
                                isSmall = item.isSmall
                            )
                        } else {
                            // The other items are rebuilt from label, data and isSmall alone;
                            // their remaining fields are not copied from the old item.
                            ButtonSelectionState.Factory.create(
                                label = item.label,
                                data = item.data,
                                isSmall = item.isSmall
                            )
                        }
                    }.also { list ->
                        state.update { it.copy(reasons = list.toImmutableList()) }
                    }
                }

                is ReasonsEvent.OnSubmitClick -> {
                    // The reason's data must be a String; anything else, or null, makes
                    // requireNotNull throw IllegalArgumentException before the route is set.
                    tracker.track(SubscriptionCancelRequestedTrackEvent(requireNotNull(event.reason.data as? String)))
                    // Tracking comes first, so the event is recorded before navigation is
                    // requested.
                    state.update { it.copy(route = ConsumableEvent(Route.CancelSubscription())) }
                }

                ReasonsEvent.Continue -> {
                    // Continue sets the same route without tracking.
                    state.update { it.copy(route = ConsumableEvent(Route.CancelSubscription())) }
                }
            }
        }
    }
}
