package app.places

import address2.AddressResultFactory
import android.location.Geocoder
import app.di.AddressFormConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Exposes the platform Geocoder that ForwardGeocodeLambda queries by place name.
 */
internal class ForwardGeocoder(
    val geocoder: Geocoder,
    config: AddressFormConfig,
    resultFactory: AddressResultFactory
) {
    /** The first complete address matching the query, looked up off the main thread (Geocoder blocks). */
    suspend fun geocode(query: String): GeocodedAddress? =
        withContext(Dispatchers.IO) { ForwardGeocodeLambda(this@ForwardGeocoder, query)() }
}
