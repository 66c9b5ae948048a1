/*
 * Turns a free-text query into one geocoded address, taking the platform Geocoder's first match
 * and keeping it only when it forms a complete address with a house number.
 */
package app.places

import address2.AddressResult
import address2.AddressResultFactory
import address3.Coordinate
import app.crash.log
import app.crash.logException
import java.io.IOException

internal class ForwardGeocodeLambda(
    private val geocoder: ForwardGeocoder,
    private val query: String
) {
    suspend operator fun invoke(): GeocodedAddress? {
        // An IOException, such as a missing network or backend, is logged and then handled the
        // same way as no match.
        val geocoded = try {
            geocoder.geocoder.getFromLocationName(query, 1)
        } catch (e: IOException) {
            log("Geocoder forward failure for: $query")
            logException(e)
            null
        }

        val android = geocoded?.firstOrNull()

        val name = android?.let { AddressResultFactory.fromAddress(it) }
        // A partial result, or a complete one with a null or empty house number, yields null,
        // which is why the !! below cannot fail.
        if (android != null && name is AddressResult.Complete && !name.houseNumber.isNullOrEmpty()) {
            val coordinate = Coordinate(android.latitude, android.longitude)
            return GeocodedAddress(
                coordinate,
                name.streetAddress,
                name.houseNumber!!,
                name.postalCode,
                name.city,
                name.country
            )
        }

        // GMS was not able to locate a valid address using the current query.
        return null
    }
}
