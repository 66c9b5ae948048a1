/*
 * Handles screen events on the view model in two passes. The first pass sends analytics: a
 * screen-viewed event on OnScreenViewed, and a section-viewed event carrying the voucher code on
 * card selection. The second pass applies the effect. A card selection stores the voucher in
 * uiState as a one-shot ConsumableEvent, and a back click is mapped to a destination and sent on
 * _events.
 */
package com.melvotec.consumer.feature.wellaria

import app.analytics.Screen
import app.analytics.events.ScreenViewedTrackEvent
import app.analytics.events.SectionViewedTrackEvent
import app.compose.content.ConsumableEvent
import com.melvotec.consumer.commonsui.base.Route
import kotlinx.coroutines.flow.update
import wellaria.ui.WellaRiaViewModel

internal suspend fun WellaRiaViewModel.handleWellaRiaEvent(event: WellaRiaViewEvent) {
    if (event is WellaRiaViewEvent.OnScreenViewed) {
        tracker.tracker.track(
            ScreenViewedTrackEvent(
                eventOrigin = Screen.UserProfile.instance.route,
                screenName = Screen.WellaRia.instance.route,
            )
        )
    }
    if (event is WellaRiaViewEvent.OnVoucherCardSelected){
        tracker.tracker.track(
            SectionViewedTrackEvent(
                componentContent = event.selectedVoucher.code,
                componentName = "voucher_details_page",
                screenName = Screen.WellaRia.instance.route,
            )
        )
    }
    // The when covers every case of the sealed interface, so a new event type will not compile
    // until it is handled here; OnScreenViewed needs only its tracking above.
    when (event) {
        WellaRiaViewEvent.OnScreenViewed -> {}
        is WellaRiaViewEvent.OnVoucherCardSelected -> {
            uiState.update {
                it.copy(
                    voucherCardSelectedEvent = ConsumableEvent(event.selectedVoucher)
                )
            }
        }
        WellaRiaViewEvent.OnBackClicked -> {
            val backNavigation = routeToDestinationMapper.toDestination(route = Route.Back)
            _events.send(backNavigation)
        }
    }
}
