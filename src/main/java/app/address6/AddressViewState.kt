package app.address6

import app.ui2.MdqState
import com.google.android.gms.maps.model.LatLng

/**
 * The address details form's state, written from its readers: AddressStateMapper (the loaded
 * address), LocationEventHandler (type, fields, the type-change warning, the error dialog) and the
 * form.
 */
data class AddressViewState(
    val isLoading: Boolean = false,
    val isEdit: Boolean = false,
    val address: String = "",
    val latLng: LatLng = LatLng(0.0, 0.0),
    val type: AddressTypeOption? = null,
    val isTypeSelected: Boolean = false,
    val nameOnDoor: String = "",
    val entrance: String = "",
    val floorNumber: String = "",
    val otherInstructions: String = "",
    val hasNonEmptyFields: Boolean = false,
    val elevatorAvailable: Boolean = false,
    val isSaveEnabled: Boolean = false,
    val isDeleteEnabled: Boolean = false,
    val isNavigatedFromCheckout: Boolean = false,
    val showLocationTypeChangeWarning: Boolean = false,
    val mdqState: MdqState = MdqState(),
) {
    fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)

    /** The save's error dialog, shown until OnErrorDialogDismissed hides it. */
    fun withErrorDialog(dialog: MdqState) = copy(mdqState = dialog)

    companion object {
        val EMPTY = AddressViewState()
    }
}
