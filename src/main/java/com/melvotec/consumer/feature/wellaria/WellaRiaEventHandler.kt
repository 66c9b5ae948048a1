package com.melvotec.consumer.feature.wellaria

import app.analytics.Screen
import app.analytics.events.ScreenViewedTrackEvent
import app.analytics.events.SectionViewedTrackEvent
import app.compose.content.ConsumableEvent
import com.melvotec.consumer.commonsui.base.Route
import kotlinx.coroutines.flow.update
import wellaria.ui.WellaRiaViewModel

internal suspend fun WellaRiaViewModel.handleWellaRiaEvent(event: WellaRiaViewEvent) {
    // Tracking runs before the state and navigation handling below, for every matching event.
    if (event is WellaRiaViewEvent.OnScreenViewed) {
        navigator.tracker.track(
            ScreenViewedTrackEvent(
                eventOrigin = Screen.UserProfile.instance.route,
                screenName = Screen.WellaRia.instance.route,
            )
        )
    }
    if (event is WellaRiaViewEvent.OnVoucherCardSelected){
        navigator.tracker.track(
            SectionViewedTrackEvent(
                componentContent = event.selectedVoucher.code,
                componentName = "voucher_details_page",
                eventOrigin = Screen.WellaRia.instance.route,
            )
        )
    }
    // OnScreenViewed needs nothing beyond the tracking above.
    when (event) {
        WellaRiaViewEvent.OnScreenViewed -> {}
        is WellaRiaViewEvent.OnVoucherCardSelected -> {
            // Only the selected-card field changes; the rest of the state is copied as is.
            uiState.update {
                it.copy(
                    voucherCardSelectedEvent = ConsumableEvent(event.selectedVoucher)
                )
            }
        }
        WellaRiaViewEvent.OnBackClicked -> {
            // Back navigation is sent as an event through the view model rather than handled here.
            val backNavigation = detailsInteractor.toDestination(route = Route.Back)
            events.send(backNavigation)
        }
    }
}
