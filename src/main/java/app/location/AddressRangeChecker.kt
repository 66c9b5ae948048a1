package app.location

import address.Address
import address3.AddressRepository

class AddressRangeChecker(
    private val stores: LocationClientHolder,
    private val locationSource: LocationUpdateRequester,
    private val geoDistance: GeoDistance,
    private val addressRepository: AddressRepository,
) {
    suspend fun checkAddress(): Boolean {
        val address = addressRepository.loadAddresses()
        return isOutOfRange(address)
    }

    /**
     * A null address, disabled location settings or no location fix all count as in range.
     */
    suspend fun isOutOfRange(address: Address?): Boolean {

        if (address == null) return false
        if (!LocationSettingsChecker.isEnabled(stores)) return false
        val result = locationSource.requestSingleLocation() ?: return false
        val distance = geoDistance.distanceBetween(address.coordinate, result)
        // The distance is in metres, so more than 200 m from the address counts as out of range.
        return distance > 200.0f
    }
}
