/*
 * Lists each user action the address form can send: back and dialog responses, closing, error
 * dismissal, pin editing, deletion, saving, type choice and text edits.
 */
package app.address6

sealed interface AddressIntent {
    data object OnBackClicked : AddressIntent
    data object OnDialogDismissed : AddressIntent
    data object OnDialogConfirmed : AddressIntent

    data object OnCloseAddress : AddressIntent
    data object OnErrorDialogDismissed : AddressIntent
    data object OnEditPinClicked : AddressIntent
    data object OnDeleteClicked : AddressIntent
    /**
     * Carries the whole form as it stands at save time, including the elevator flag that
     * OnFieldChanged does not carry.
     */
    data class OnSaveClicked(
        val type: AddressTypeOption,
        val nameOnDoor: String,
        val entrance: String,
        val floorNumber: String,
        val otherInstructions: String,
        val isElevatorAvailable: Boolean,
    ) : AddressIntent
    data class OnTypeClicked(val type: AddressTypeOption) : AddressIntent
    data class OnFieldChanged(
        val nameOnDoor: String,
        val entrance: String,
        val floorNumber: String,
        val otherInstructions: String,
    ) : AddressIntent
}
