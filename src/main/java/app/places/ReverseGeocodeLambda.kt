/*
 * Looks up the address at a coordinate with the platform Geocoder and wraps it in an Outcome:
 * success with a complete address, failure otherwise.
 */
package app.places

import address2.AddressResult
import address2.AddressResultFactory
import address3.Address
import address3.Coordinate
import api.ErrorModel
import app.crash.log
import app.crash.logException
import app.product.api.Outcome
import java.io.IOException

internal class ReverseGeocodeLambda(
    private val geocoder: ReverseGeocoder,
    private val coordinate: Coordinate
) {
    suspend operator fun invoke(): Outcome<Address> {
        // An IOException logs the coordinate and returns an EXCEPTION failure, which callers can
        // tell apart from the EMPTY failure below.
        val geocoded = try {
            geocoder.geocoder.getFromLocation(coordinate.latitude, coordinate.longitude, 1)
        } catch (e: IOException) {
            log("Geocoder failure")
            log("Coordinate: $coordinate")
            logException(e)
            return Outcome.Failure(ErrorModel.EXCEPTION)
        }

        val androidAddress = geocoded?.firstOrNull()

        val result = androidAddress?.let { AddressResultFactory.fromAddress(it) }
        if (result is AddressResult.Complete) {
            // Unlike the forward lookup, a missing house number is allowed here and becomes an
            // empty building number.
            val houseNumber = result.houseNumber.orEmpty()
            // The input coordinate is kept rather than the Geocoder's, and the comment starts
            // empty.
            val address = Address(
                coordinate = coordinate,
                streetAddress = result.streetAddress,
                postCode = result.postalCode,
                city = result.city,
                countryCode = result.country,
                buildingNumber = houseNumber,
                comment = ""
            )
            return Outcome.Success(address)
        }

        // GMS was not able to locate a valid address using the current coordinate.
        return Outcome.Failure(ErrorModel.EMPTY)
    }
}
