package address.refinement.presentation

import app.feedback.IntegerCallback
import com.google.android.gms.maps.model.LatLng

suspend fun UpdatePinLocation(viewModel: RouteViewModel, latLng: LatLng, isPinned: Boolean) {
    viewModel.updateState(AddressMapUpdate(viewModel, latLng, isPinned))
    // Pinned locations skip the pdt lookup; only unpinned moves load pdt info afterwards.
    if (isPinned) return
    val pdtInfo = viewModel.waitlistConfig.loadPdtInfo()
    viewModel.updateState(IntegerCallback(pdtInfo, 1))
}
