/*
 * Records an error-shown analytics event for the "address_unresolved" component on the
 * meeting-point screen, then sends ScreenEffect.Dismissed, which the activity shows as a dialog.
 */
package com.melvotec.consumer.feature.address.selectoutdoor

import app.analytics.Screen
import app.analytics.events.ErrorShownTrackEvent

context(viewModel: SelectOutdoorViewModel)
    public suspend fun reportUnresolvedAddress() {
    viewModel.analyticsTracker.tracker.track(
        event = ErrorShownTrackEvent(
            componentName = "address_unresolved",
            screenName = Screen.Address.AddressSelectMeetingPoint.value,
        ),
    )
    viewModel.effectChannel.send(ScreenEffect.Dismissed)
}
