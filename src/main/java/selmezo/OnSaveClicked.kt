package selmezo

import address3.Address as Address2

/**
 * Saves the address from saved state, typed UNSPECIFIED, routing by origin.
 */
internal data class OnSaveClicked(val address: Address2) : AddressViewEvent
