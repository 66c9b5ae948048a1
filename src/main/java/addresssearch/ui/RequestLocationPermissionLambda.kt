package addresssearch.ui

import com.melvotec.consumer.feature.address.search.presentation.AddressSearchViewModel

private suspend fun requestLocationPermissionLambda(viewModel: AddressSearchViewModel) {
    // The tap is tracked before resolving, and no loading screen is shown.
    viewModel.analytics.trackPromptAction("allow", "current_location")
    viewModel.resolveCurrentLocation(withShowingLoadingScreen = false)
}
