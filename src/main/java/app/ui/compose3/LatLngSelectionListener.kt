/*
 * Function object that turns each new pin coordinate into a PinMoved event for the view model,
 * usable as a (LatLng) -> Unit callback.
 */
package app.ui.compose3

import com.melvotec.consumer.feature.address.selectoutdoor.SelectOutdoorEvent
import com.melvotec.consumer.feature.address.selectoutdoor.SelectOutdoorViewModel
import com.google.android.gms.maps.model.LatLng

class LatLngSelectionListener(val viewModel: SelectOutdoorViewModel) : (LatLng) -> Unit {
    override fun invoke(newLatLng: LatLng) {
        viewModel.onEvent(SelectOutdoorEvent.PinMoved(newLatLng))
    }
}
