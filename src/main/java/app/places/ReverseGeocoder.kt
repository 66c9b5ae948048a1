package app.places

import address2.AddressResultFactory
import address3.Address
import address3.Coordinate
import android.location.Geocoder
import app.di.AddressFormConfig
import app.product.api.Outcome
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Exposes the platform Geocoder that ReverseGeocodeLambda queries by coordinate.
 */
internal class ReverseGeocoder(
    val geocoder: Geocoder,
    config: AddressFormConfig,
    resultFactory: AddressResultFactory
) {
    /** The address at the coordinate, looked up off the main thread (Geocoder blocks). */
    suspend fun reverseGeocode(coordinate: Coordinate): Outcome<Address> =
        withContext(Dispatchers.IO) { ReverseGeocodeLambda(this@ReverseGeocoder, coordinate)() }
}
