/*
 * Fills the form's view state from a loaded Address and the view model's addressId and
 * eventOrigin, copying the given state so that fields it does not set keep their values.
 */
package app.address6

import address3.Address
import address3.PlaceType
import com.google.android.gms.maps.model.LatLng

class AddressStateMapper(
    private val state: AddressViewModel,
    private val address: Address
) : (AddressViewState) -> AddressViewState {
    override fun invoke(viewState: AddressViewState): AddressViewState {
        // A present addressId means an existing address is being edited rather than a new one
        // created.
        val isEdit = state.addressId != null
        // For example, street "Main St 1", post code "00100" and city "Springfield" give "Main St
        // 1, 00100, Springfield".
        val addressText =
            address.streetAddress + ", " + address.postCode + ", " + address.city
        val latLng = LatLng(address.coordinate.latitude, address.coordinate.longitude)

        val type = when (address.buildingType) {
            PlaceType.APARTMENT -> AddressTypeOption.Apartment
            PlaceType.HOUSE -> AddressTypeOption.House
            PlaceType.OFFICE -> AddressTypeOption.Office
            PlaceType.OUTDOORS -> AddressTypeOption.Outdoors
            PlaceType.OTHER -> AddressTypeOption.Other
            else -> null
        }

        val nameOnDoor = address.nameOnDoorbell
        val entrance = address.entrance
        val floorNumber = address.floorNumber
        val otherInstructions = address.comment

        val isElevatorAvailable = address.isElevatorAvailable

        // Save stays disabled until the address has a building type, and a null building type also
        // leaves type unselected above.
        val isSaveEnabled = address.buildingType != null
        // The default address cannot be deleted.
        val isDeleteEnabled = !address.isDefault
        // Only the exact origin string "checkout" counts as coming from checkout.
        val isNavigatedFromCheckout = state.eventOrigin == "checkout"

        return viewState.copy(
            isEdit = isEdit,
            address = addressText,
            latLng = latLng,
            type = type,
            nameOnDoor = nameOnDoor,
            entrance = entrance,
            floorNumber = floorNumber,
            otherInstructions = otherInstructions,
            elevatorAvailable = isElevatorAvailable,
            isSaveEnabled = isSaveEnabled,
            isDeleteEnabled = isDeleteEnabled,
            isNavigatedFromCheckout = isNavigatedFromCheckout
        )
    }
}
