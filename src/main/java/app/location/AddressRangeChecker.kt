/*
 * Decides whether the device is more than 200 metres from an address. checkAddress loads an
 * address and delegates to isOutOfRange. That check first requires coarse location permission and
 * enabled location settings, then compares the current location's distance.
 */
package app.location

import address3.Address
import address3.AddressRepository
import address3.Coordinate
import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import location.LocationRepository

class AddressRangeChecker(
    private val stores: Context,
    private val locationSource: LocationRepository,
    private val geoDistance: GeoDistance,
    private val addressRepository: AddressRepository,
) {
    suspend fun checkAddress(): Boolean {
        val address = addressRepository.loadAddresses()
        return isOutOfRange(address)
    }

    /**
     * A null address, disabled location settings (or no location permission) or no location fix
     * all count as in range.
     */
    suspend fun isOutOfRange(address: Address?): Boolean {

        if (address == null) return false
        if (!isLocationEnabled()) return false
        // Any exception from getCurrentLocation is swallowed by runCatching and treated like a
        // missing fix, so the result is in range.
        val result = runCatching { locationSource.getCurrentLocation() }.getOrNull() ?: return false
        val distance = geoDistance.distanceBetween(address.coordinate, Coordinate(result.latitude, result.longitude))
        // The comparison is strict: 200.0 metres counts as in range, while 200.5 metres is out of
        // range.
        return distance > 200.0f
    }

    /**
     * Only coarse permission is checked. A null LocationManager counts as disabled.
     */
    private fun isLocationEnabled(): Boolean =
        ContextCompat.checkSelfPermission(stores, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
            (ContextCompat.getSystemService(stores, LocationManager::class.java)?.let { LocationManagerCompat.isLocationEnabled(it) } ?: false)
}
