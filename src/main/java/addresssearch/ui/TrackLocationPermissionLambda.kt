package addresssearch.ui

import app.analytics.events.ScreenViewedTrackEvent
import com.melvotec.consumer.feature.address.search.presentation.AddressSearchViewModel

private suspend fun trackLocationPermissionLambda(viewModel: AddressSearchViewModel) {
    // Suspends until the location is resolved behind the loading screen, so the event is tracked
    // only afterwards.
    val isLocationEnabled = viewModel.resolveCurrentLocation(withShowingLoadingScreen = true)
    val currentLocation = if (isLocationEnabled) {
        "current_location_allowed"
    } else {
        "current_location_not_available"
    }
    viewModel.analytics.tracker.track(
        ScreenViewedTrackEvent(
            locationTrackable = currentLocation,
            origin = viewModel.analytics.screen.route,
            originPreviousHistory = viewModel.analytics.origin.route
        )
    )
}
