package address

import address3.AddressRepository
import address3.Coordinate
import address3.LegacyAddressSource
import android.location.Geocoder
import app.crash.log
import app.crash.logException
import app.di.AddressFormConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Location checker for the currently stored address.
 *
 * Here we:
 * 1. Geocode the stored address from its street address, post code and city
 * 2. Compare the stored coordinate with each geocoded coordinate
 * 3. If any of them differs by at most 0.003 degrees in both latitude and longitude, the check passes
 *
 * The check also passes when there is no stored address, when the address is outdoors,
 * or when the geocoder fails.
 */
class GeocoderLocationChecker(
    private val geocoder: Geocoder,
    private val addressRepository: AddressRepository,
    config: AddressFormConfig,
) : LegacyAddressSource {

    /**
     * Geocoder lookups block, so the whole check runs on the IO dispatcher.
     */
    override suspend fun load(): Boolean = withContext(Dispatchers.IO) {
        val addresses = addressRepository.loadAddresses() ?: return@withContext true

        if (addresses.isOutdoors) {
            return@withContext true
        }

        val addressString = "${addresses.streetAddress} ${addresses.postCode} ${addresses.city}"
        val geocoderAddresses = try {
            geocoder.getFromLocationName(addressString, 3)
        } catch (e: Exception) {
            log("Geocoder failure")
            log("Address: $addressString")
            logException(e)
            // A failed lookup becomes null, and the check below then passes instead of blocking
            // the user.
            null
        }

        val geocoderCoordinates = geocoderAddresses
            ?.map { Coordinate(latitude = it.latitude, longitude = it.longitude) }
            ?: return@withContext true

        // An empty result list fails the check, unlike a geocoder failure, which passes.
        geocoderCoordinates.isNotEmpty() && geocoderCoordinates.any { geo ->

            val addressCoordinate = addresses?.coordinate

            if (addressCoordinate != null) {
                // BigDecimal compares the decimal forms of the doubles, so a difference of exactly
                // 0.003 (52.520 vs 52.517) is not pushed past the limit by binary rounding.
                val dLat = geo.latitude.toBigDecimal().minus(addressCoordinate.latitude.toBigDecimal())
                val latDiff = dLat.abs()
                val dLon = geo.longitude.toBigDecimal().minus(addressCoordinate.longitude.toBigDecimal())
                val lonDiff = dLon.abs()

                latDiff <= 0.003.toBigDecimal() && lonDiff <= 0.003.toBigDecimal()
            } else {
                // A stored address without a coordinate never matches.
                false
            }
        }
    }
}
