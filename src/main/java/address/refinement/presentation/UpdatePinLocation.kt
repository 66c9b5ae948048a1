/*
 * Moves the pin to latLng and copies streetAddress and comment from params into state. Unless
 * isPinned is true, it then loads pdt info and stores its pdt in a second update.
 */
package address.refinement.presentation

import com.google.android.gms.maps.model.LatLng

suspend fun UpdatePinLocation(viewModel: RouteViewModel, latLng: LatLng, isPinned: Boolean) {
    viewModel.updateState {
        it.copy(
            mapState = it.mapState.copy(latLng = latLng),
            isOutOfDeliveryArea = isPinned,
            streetAddress = viewModel.params.streetAddress,
            comment = viewModel.params.comment,
        )
    }
    // isPinned is also written as isOutOfDeliveryArea, and a true value skips the load, so pdt
    // keeps its earlier value.
    if (isPinned) return
    val pdtInfo = viewModel.pdtInfoLoader.loadPdtInfo()
    viewModel.updateState { it.copy(pdt = pdtInfo.pdt) }
}
