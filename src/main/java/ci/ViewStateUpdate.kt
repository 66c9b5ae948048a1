/*
 * Builds a reducer for a newly chosen map position. It copies the given state with the new
 * coordinate and flags and clears isInitial. It then picks the in-area or outside-area message and
 * icon by whether selection is enabled.
 */
package ci

import com.melvotec.consumer.feature.address.R
import com.melvotec.consumer.feature.address.selectoutdoor.SelectOutdoorViewModel
import com.google.android.gms.maps.model.LatLng

class ViewStateUpdate(
    val viewModel: SelectOutdoorViewModel,
    val isSelectButtonEnabled: Boolean,
    val latLng: LatLng,
    val isCurrentLocationRequest: Boolean
) : (SelectOutdoorViewState) -> SelectOutdoorViewState {
    override fun invoke(state: SelectOutdoorViewState): SelectOutdoorViewState {
        // This is read at invoke time, so hasCityCoordinate follows the view model's
        // selectedAddress value at the moment the reducer runs.
        val hasCoordinate = viewModel.selectedAddress.value
        return state.copy(
            latLng = latLng,
            isCurrentLocationRequest = isCurrentLocationRequest,
            hasCityCoordinate = hasCoordinate,
            isInitial = false,
            isSelectButtonEnabled = isSelectButtonEnabled,
            locatorInfoMessage = if (isSelectButtonEnabled) viewModel.locationRepository.getText(R.string.addr_select_outdoor_in_selected_area) else
                viewModel.locationRepository.getText(R.string.addr_select_outdoor_outside_selected_area),
            locatorInfoIconRes = if (isSelectButtonEnabled) com.melvotec.consumer.design.R.drawable.ic_done_green else com.melvotec.consumer.design.R.drawable.ic_location_outside_onboarding
        )
    }
}
