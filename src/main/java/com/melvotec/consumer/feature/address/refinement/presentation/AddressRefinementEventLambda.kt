/*
 * Turns each AddressRefinementAction into work on RouteViewModel. The waitlist, not-now and
 * browse-as-guest clicks first record a ClickTrackEvent through mapTracker, using the tracker's
 * current screen route as the screen name. Most branches then start a coroutine in viewModelScope
 * instead of suspending, so this function usually returns before that work finishes. The comment
 * and privacy-policy branches call the view model directly and record nothing.
 */
package com.melvotec.consumer.feature.address.refinement.presentation

import androidx.lifecycle.viewModelScope
import app.analytics.events.ClickTrackEvent
import kotlinx.coroutines.launch
import maps.geo.toLatLng
import address.refinement.presentation.AwaitThenNavigate
import address.refinement.presentation.EmitBackRoute
import address.refinement.presentation.joinWaitlistCoroutine
import address.refinement.presentation.routeLoadCoroutine
import address.refinement.presentation.RouteViewModel
import address.refinement.presentation.UnblockAfterDelay
import address.refinement.presentation.StreetAddressUpdater
import app.R

// Tracks and handles one screen action on behalf of the view model.
internal suspend fun handleAddressRefinementAction(action: AddressRefinementAction, viewModel: RouteViewModel) {
    // Object actions match by their type-based equals and the payload types by is; adding a new
    // action type needs a new branch here.
    when (action) {
        AddressRefinementAction.ConfirmAddressClick -> {
            viewModel.viewModelScope.launch { viewModel.routeLoadCoroutine() }
        }

        is AddressRefinementAction.JoinWaitListClick -> {
            val tracker = viewModel.mapTracker
            tracker.tracker.track(
                ClickTrackEvent(componentContent = "join_waitlist", componentName = "waitlist", screenName = tracker.screen.route)
            )
            // The event is tracked before this check, so a blank email is still logged; an email
            // of "  " counts as blank and shows the error message instead of joining.
            if (action.email.isNotBlank()) {
                viewModel.viewModelScope.launch { viewModel.joinWaitlistCoroutine(action.email) }
            } else {
                viewModel.sendMessage(viewModel.resources.getString(R.string.waitlist_empty_email_error))
            }
        }

        AddressRefinementAction.NotNow -> {
            val tracker = viewModel.mapTracker
            tracker.tracker.track(
                ClickTrackEvent(componentContent = "not_now", componentName = "waitlist", screenName = tracker.screen.route)
            )
            // NotNow and CheckOutAppClick end with the same AwaitThenNavigate step and differ only
            // in the event they track.
            viewModel.viewModelScope.launch { AwaitThenNavigate(viewModel) }
        }

        AddressRefinementAction.PrivacyPolicyClick -> {
            // This is the only branch here that neither tracks an event nor launches a coroutine
            // in this function.
            viewModel.loadUserRoute()
        }

        AddressRefinementAction.CheckOutAppClick -> {
            // The conversion may give null, and then the tracked componentContent is null instead
            // of a coordinate key.
            val latLng = viewModel.params.coordinate.toLatLng()
            val tracker = viewModel.mapTracker
            val screenName = tracker.screen.route
            tracker.tracker.track(
                ClickTrackEvent(
                    componentContent = latLng?.let { with(tracker) { it.toCoordinateKey() } },
                    componentName = "browse_as_guest_button",
                    screenName = screenName,
                )
            )
            viewModel.viewModelScope.launch { AwaitThenNavigate(viewModel) }
        }

        is AddressRefinementAction.CommentChanged -> {
            // Every edit sends the whole new comment to updateState through StreetAddressUpdater.
            viewModel.updateState(StreetAddressUpdater(action.comment))
        }

        AddressRefinementAction.BackPressed -> {
            viewModel.viewModelScope.launch { EmitBackRoute(viewModel) }
        }

        is AddressRefinementAction.EmptyAction -> {
            // The current uiState value is read when the action is handled; while
            // isOutOfDeliveryArea is true, EmptyAction does nothing.
            if (!viewModel.uiState.value.isOutOfDeliveryArea) {
                viewModel.viewModelScope.launch { UnblockAfterDelay(viewModel) }
            }
        }
    }
}
