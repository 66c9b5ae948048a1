/*
 * Reports delivery as blocked when no address loads, when no hub is selected, or when the selected
 * hub does not deliver to the requested location.
 */
package app.delivery2

import address3.AddressRepository
import app.hub.repository.HubClient

class HubAvailabilityChecker(
    private val addressRepository: AddressRepository,
    private val hubRepository: HubClient
) {
    suspend fun isDeliveryBlocked(): Boolean {
        if (addressRepository.loadAddresses() == null) {
            return true
        }

        val requestedLocation =
            hubRepository.setEnabled(false).getOrNull() ?: return true

        return !requestedLocation.deliversToRequestedLocation
    }
}
