/*
 * Deletes the address by the loaded address's remote id, then resets the hub client.
 */
package app.delivery2

import address3.AddressRepository
import app.hub.repository.HubClient

class SyncHubAddressUseCase(
    private val addressRepository: AddressRepository,
    private val hubRepository: HubClient,
) {

    suspend fun syncHubAddress() {
        val address = addressRepository.loadAddresses()
        val remoteAddressId = address?.remoteId

        // A null or empty id skips both steps, so the hub is not reset.
        if (remoteAddressId.isNullOrEmpty()) {
            return
        }

        addressRepository.deleteAddress(remoteAddressId)
        hubRepository.reset()
    }
}
