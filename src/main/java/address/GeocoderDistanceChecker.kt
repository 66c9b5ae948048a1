package address

import address3.Address as Address2
import address3.AddressSaver
import address3.Coordinate
import android.location.Geocoder
import app.crash.log
import app.crash.logException
import app.di.AddressFormConfig
import app.location.GeoDistance
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Location checker for a given address.
 *
 * Here we:
 * 1. Geocode the address from its street address, post code and city
 * 2. Measure the distance between the address coordinate and each geocoded coordinate
 * 3. If any of them is closer than 100, the check fails
 *
 * The check passes when the geocoder finds no results and fails when the geocoder fails.
 */
class GeocoderDistanceChecker(
    private val geocoder: Geocoder,
    config: AddressFormConfig,
    val distanceCalculator: GeoDistance,
) : AddressSaver {

    /**
     * Geocoder lookups block, so this runs on the IO dispatcher.
     */
    override suspend fun save(address: Address2): Boolean = withContext(Dispatchers.IO) {
        val addressString = "${address.streetAddress} ${address.postCode} ${address.city}"
        val geocoderAddresses = try {
            geocoder.getFromLocationName(addressString, 3)
        } catch (e: Exception) {
            log("Geocoder failure")
            log("Address: $addressString")
            logException(e)
            null
        }

        val geocoderCoordinates = geocoderAddresses
            ?.map { Coordinate(latitude = it.latitude, longitude = it.longitude) }
            ?: return@withContext false

        // No geocoded results lets the save pass. A result strictly under 100 away fails it, and
        // exactly 100 passes.
        geocoderCoordinates.isEmpty() || geocoderCoordinates.none { geo ->
            distanceCalculator.distanceBetween(
                starCoordinate = address.coordinate,
                endCoordinate = geo
            ) < 100
        }
    }
}
