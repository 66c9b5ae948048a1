/*
 * Holds everything the address refinement screen shows as one immutable value, and the updaters
 * and mappers here change it only through copy. DEFAULT is the value the screen starts from.
 */
package address.refinement.presentation

import app.map.AddressMapState
import com.google.android.gms.maps.model.LatLng
import kotlinx.collections.immutable.persistentListOf

data class AddressRefinementViewState(
    val isUiBlocked: Boolean,
    val snackbarText: String,
    val mapState: AddressMapState,
    val isOutOfDeliveryArea: Boolean,
    val isConfirmButtonEnabled: Boolean,
    val streetAddress: String,
    val comment: String,
    val latestTrackedPinDistance: Int = 0,
    val pdt: Int,
    val showWaitListConfirmation: Boolean
) {

    companion object {
        /**
         * The map starts at 0.0, 0.0 with no delivery areas and interaction off.
         * latestTrackedPinDistance keeps its default of 0, and pdt stays -1 until
         * UpdatePinLocation stores a loaded value.
         */
        val DEFAULT = AddressRefinementViewState(
            isUiBlocked = false,
            snackbarText = "",
            mapState = AddressMapState(LatLng(0.0, 0.0), persistentListOf(), isUserInteractionEnabled = false),
            isOutOfDeliveryArea = false,
            isConfirmButtonEnabled = true,
            streetAddress = "",
            comment = "",
            pdt = -1,
            showWaitListConfirmation = false
        )
    }
}
