/*
 * Mutation carrying an address that also recenters the map state.
 */
package selmezo

import address3.Address

internal data class AddressReceived(val address: Address) : Mutation
