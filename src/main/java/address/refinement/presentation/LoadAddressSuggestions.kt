/*
 * Fetches locations and turns a success into delivery area sections, then writes them into the map
 * state together with latLng and the out-of-area flag.
 */
package address.refinement.presentation

import app.product.api.Outcome
import app.sections.mapping.toSections
import com.google.android.gms.maps.model.LatLng
import kotlinx.collections.immutable.persistentListOf

suspend fun LoadAddressSuggestions(viewModel: RouteViewModel, latLng: LatLng, isOutOfDeliveryArea: Boolean) {
    val result = viewModel.locationRepository.fetchLocations()
    // A failure gives no delivery areas; state still gets latLng.
    val sections = when (result) {
        is Outcome.Success -> result.value.toSections()
        else -> persistentListOf()
    }
    // A single update after the fetch finishes means the pin position and its areas change
    // together.
    viewModel.updateState {
        it.copy(mapState = it.mapState.copy(latLng = latLng, deliveryAreas = sections), isOutOfDeliveryArea = isOutOfDeliveryArea)
    }
}
