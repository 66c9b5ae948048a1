package com.melvotec.consumer.feature.address.refinement.presentation

import androidx.lifecycle.viewModelScope
import app.analytics.events.ClickTrackEvent
import kotlinx.coroutines.launch
import maps.LatLngMapper
import address.refinement.presentation.AwaitThenNavigate
import address.refinement.presentation.EmitBackRoute
import address.refinement.presentation.JoinWaitlistCoroutine
import address.refinement.presentation.RouteLoadCoroutine
import address.refinement.presentation.RouteViewModel
import address.refinement.presentation.ScreenStateCoroutine
import address.refinement.presentation.StreetAddressUpdater
import app.tracking2.MapTracker

// Tracks and handles one screen action on behalf of the view model.
internal suspend fun handleAddressRefinementAction(action: AddressRefinementAction, viewModel: RouteViewModel) {
    // Most branches launch a coroutine and return, so two actions in a row may finish in either
    // order.
    when (action) {
        AddressRefinementAction.ConfirmAddressClick -> {
            viewModel.viewModelScope.launch(block = RouteLoadCoroutine(viewModel, null))
        }

        is AddressRefinementAction.JoinWaitListClick -> {
            val tracker = viewModel.mapTracker
            tracker.analytics.track(
                ClickTrackEvent("join_waitlist", "waitlist", null, null, null, null, tracker.screen.name, 1020)
            )
            // An empty or whitespace-only email never starts a join; a message is shown instead.
            if (action.email.isNotBlank()) {
                viewModel.viewModelScope.launch(block = JoinWaitlistCoroutine(viewModel, action.email, null))
            } else {
                viewModel.sendMessage(viewModel.resources.getString(2131953238))
            }
        }

        AddressRefinementAction.NotNow -> {
            val tracker = viewModel.mapTracker
            tracker.analytics.track(
                ClickTrackEvent("not_now", "waitlist", null, null, null, null, tracker.screen.name, 1020)
            )
            // NotNow and CheckOutAppClick both end in AwaitThenNavigate and differ only in the
            // event they track.
            viewModel.viewModelScope.launch(block = AwaitThenNavigate(viewModel, null))
        }

        AddressRefinementAction.PrivacyPolicyClick -> {
            viewModel.loadUserRoute()
        }

        AddressRefinementAction.CheckOutAppClick -> {
            // The location is mapped first so the tracker can format it into the event's first
            // field.
            val latLng = LatLngMapper.toLatLng(viewModel.params.location)
            val tracker = viewModel.mapTracker
            val analytics = tracker.analytics
            val screenName = tracker.screen.name
            analytics.track(
                ClickTrackEvent(
                    MapTracker.formatLatLng(latLng),
                    "browse_as_guest_button",
                    null,
                    null,
                    null,
                    null,
                    screenName,
                    1020
                )
            )
            viewModel.viewModelScope.launch(block = AwaitThenNavigate(viewModel, null))
        }

        is AddressRefinementAction.CommentChanged -> {
            viewModel.updateState(StreetAddressUpdater(action.comment))
        }

        AddressRefinementAction.BackPressed -> {
            viewModel.viewModelScope.launch(block = EmitBackRoute(viewModel, null))
        }

        is AddressRefinementAction.EmptyAction -> {
            // Reads the state at handling time; inside the delivery area nothing is reloaded.
            if (!viewModel.uiState.value.isOutOfDeliveryArea) {
                viewModel.viewModelScope.launch(block = ScreenStateCoroutine(viewModel, null))
            }
        }
    }
}
