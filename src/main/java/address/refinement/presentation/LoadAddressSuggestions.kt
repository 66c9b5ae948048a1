package address.refinement.presentation

import app.product.api.Outcome
import app.sections.mapping.toSections
import com.google.android.gms.maps.model.LatLng

suspend fun LoadAddressSuggestions(viewModel: RouteViewModel, latLng: LatLng, isFromCache: Boolean) {
    val result = viewModel.locationRepository.fetchLocations()
    // Failure or a non-list success value gives null sections; state still gets latLng.
    val sections = when (result) {
        is Outcome.Success -> {
            (result.value as? List<*>)?.let { it.toSections() }
        }
        else -> null
    }
    viewModel.updateState(AddressMapSelection(sections, latLng, isFromCache))
}
