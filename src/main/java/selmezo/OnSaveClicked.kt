/*
 * View event that starts saving, with click tracking and a route chosen by origin.
 */
package selmezo

import address3.Address

internal data class OnSaveClicked(val address: Address) : AddressViewEvent
