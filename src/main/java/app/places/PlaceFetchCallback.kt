package app.places

import app.cart.measurement.HttpStatus
import app.location.LatLngMapper
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import kotlinx.coroutines.CancellableContinuation

/**
 * Callback for a successful place fetch, resumes the continuation with either NotFound,
 * PartialMatch or FullMatch after a successful place lookup. The place lookup will return a
 * [FetchPlaceResponse] containing a [Place] object where we can extract the various address
 * components.
 *
 * If all components of the address can be found inside the [FetchPlaceResponse], we consider
 * the lookup a [PlaceLookupResult.FullMatch], and pass the coordinate and the address
 * components to the callback.
 *
 * If the [Place] contains a route but no street number, we consider the lookup a
 * [PlaceLookupResult.PartialMatch], meaning we have succeeded in finding a location
 * matching the incomplete address inside the text field.
 *
 * If no route could be found, or any other address component is missing, resolve the
 * current continuation with [PlaceLookupResult.NotFound].
 */
internal class PlaceFetchCallback(
    private val continuation: CancellableContinuation<PlaceLookupResult>,
    private val resolver: PlacesAddressClient,
    private val placeId: String
) : (FetchPlaceResponse) -> Unit {
    override fun invoke(response: FetchPlaceResponse) {
        // A cancelled or already resumed continuation is left alone, and no status is sent for it.
        if (!continuation.isActive) {
            return
        }

        // Update the network logger about the successful place lookup
        resolver.networkLogger.sendStatus(placeId, HttpStatus.Success)

        // Either value may be absent on the place. A missing coordinate only matters for a full
        // match.
        val coordinate = response.place.latLng?.let { LatLngMapper.toCoordinate(it) }
        val addressComponents = response.place.addressComponents?.asList().orEmpty()

        // Thorfare is the street name without street number
        val thorfare = resolver.findComponent(addressComponents, "route")
            ?.name
        val streetNumber = resolver.findComponent(addressComponents, "street_number")
            ?.name
        val postalCode = resolver.findComponent(addressComponents, "postal_code")
            ?.name
        // Falls back to postal_town when there is no locality component.
        val city =
            resolver.findComponent(addressComponents, "locality")?.name
                ?: resolver.findComponent(addressComponents, "postal_town")
                    ?.name
        // Uses the short name, such as the two-letter country code, not the full name.
        val country = resolver.findComponent(addressComponents, "country")
            ?.shortName

        // Order matters. A missing street number gives PartialMatch even when the coordinate or
        // other parts are also absent. With a number present, any other missing part gives
        // NotFound.
        val result = when {
            thorfare == null ->
                PlaceLookupResult.NotFound
            streetNumber == null ->
                PlaceLookupResult.PartialMatch(thorfare)
            coordinate != null && postalCode != null && city != null && country != null ->
                PlaceLookupResult.FullMatch(
                    coordinate,
                    "$thorfare $streetNumber",
                    streetNumber,
                    postalCode,
                    city,
                    country
                )
            else ->
                PlaceLookupResult.NotFound
        }
        continuation.resume(result, null)
    }
}
