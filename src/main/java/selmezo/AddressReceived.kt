package selmezo

import address3.Address as Address2

/**
 * Sets the address and recentres the map on its coordinate.
 */
internal data class AddressReceived(val address: Address2) : Mutation
