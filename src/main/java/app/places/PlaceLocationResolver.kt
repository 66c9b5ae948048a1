/*
 * Turns a place suggestion into one address result: missing street number, place id error, valid
 * address, or out of delivery area. resolve fetches the place details through fetchPlace, which
 * wraps the listener-based Places fetch in a suspending call and sorts the reply into full,
 * partial or not-found matches. A partial match is retried by forward-geocoding the user's latest
 * query and passing any hit to geocodeFallback. Full matches and geocoded hits both become an
 * Address whose coordinate is checked with geocoder.resolve, and its null, true or false answer
 * picks the result.
 */
package app.places

import address3.Address
import address3.Coordinate
import app.location.SearchPlaceItem
import app.cart.measurement.HttpMethod
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

internal class PlaceLocationResolver(
    private val placesClient: PlacesAddressClient,
    private val geocoder: AddressResolver,
    private val forwardGeocoder: ForwardGeocoder,
) {
    suspend fun resolve(
        item: SearchPlaceItem,
        latestQuery: String?,
    ): ResolvedAddressResult {
        val result = fetchPlace(item.id)
        if (result is PlaceLookupResult.PartialMatch) {
            // Without a typed query there is nothing to geocode, so the place's display name is
            // reported as the street lacking a number.
            if (latestQuery == null) {
                return ResolvedAddressResult.StreetNumberMissing(streetName = result.name)
            }
            // No street number in the place details: try geocoding what the user typed instead
            val geocoded = withContext(Dispatchers.IO) {
                forwardGeocoder.geocode(latestQuery)
            }
            // A geocoder miss (null) ends in the same StreetNumberMissing answer as having no
            // query.
            if (geocoded != null) return geocodeFallback(geocoded)
            return ResolvedAddressResult.StreetNumberMissing(streetName = result.name)
        }
        if (result == PlaceLookupResult.NotFound) {
            return ResolvedAddressResult.PlaceIdError(item.id)
        }
        // Past the PartialMatch and NotFound checks the result is cast to FullMatch; the cast
        // throws for any other kind.
        val match = result as PlaceLookupResult.FullMatch
        // An item marked as an address keeps its own title as the street, instead of the formatted
        // address cut at the first comma.
        val street = if (item.isAddress) item.title else match.streetAddress
        val address = Address(
            coordinate = match.coordinate,
            streetAddress = street,
            postCode = match.postCode,
            city = match.city,
            countryCode = match.countryCode,
            buildingNumber = match.buildingNumber,
            comment = ""
        )
        // The answer for the coordinate decides the result: null is reported like an unknown place
        // id, true as a valid non-geocoded address, and false as out of delivery area with the
        // built address attached.
        return when (geocoder.resolve(match.coordinate)) {
            null -> ResolvedAddressResult.PlaceIdError(item.id)
            true -> ResolvedAddressResult.ValidAddress(address, false)
            false -> ResolvedAddressResult.OutOfDeliveryArea(address)
        }
    }

    private suspend fun fetchPlace(placeId: String): PlaceLookupResult {
        // Suspends until a listener on the fetch Task resumes it; every listener path resumes
        // exactly once.
        return suspendCancellableCoroutine { continuation ->
            val request = FetchPlaceRequest.newInstance(
                placeId,
                listOf(Place.Field.LOCATION, Place.Field.FORMATTED_ADDRESS, Place.Field.ADDRESS_COMPONENTS, Place.Field.DISPLAY_NAME)
            )
            placesClient.networkLogger.sendRequest(
                placeId,
                "https://maps.googleapis.com/maps/api/place/details/$placeId",
                HttpMethod.Get
            )
            placesClient.placesClient.fetchPlace(request)
                .addOnSuccessListener { response ->
                    val place = response.place
                    if (place.location == null) {
                        continuation.resume(PlaceLookupResult.NotFound)
                        return@addOnSuccessListener
                    }
                    // The street is the formatted address up to the first comma: "Torstraße 100,
                    // 10119 Berlin, Germany" gives "Torstraße 100"; with no comma the whole text
                    // is kept, and a missing address gives an empty string.
                    val streetAddress = place.formattedAddress
                        ?.substringBefore(",")
                        .orEmpty()
                    // Takes the first component with any type containing the text "country", a
                    // substring rather than exact match; its short name becomes the country code.
                    val countrySegment = place.addressComponents?.asList()
                        ?.firstOrNull { component ->
                            component.types.any { type ->
                                type.contains("country")
                            }
                        }
                    // Postal code, city and house number each take the name of the first component
                    // with that exact type, or an empty string if none has it.
                    val postCode = place.addressComponents?.asList()
                        ?.firstOrNull { component ->
                            "postal_code" in component.types
                        }
                        ?.name
                        .orEmpty()
                    val countryCode = countrySegment?.shortName.orEmpty()
                    // The house number is the place's street_number component ("100" of "Torstraße 100").
                    val buildingNumber = place.addressComponents?.asList()
                        ?.firstOrNull { component -> "street_number" in component.types }
                        ?.name
                        .orEmpty()
                    // Only a street part that passes hasStreetNumber, with a street_number component,
                    // yields FullMatch. Anything else becomes PartialMatch, which resolve() handles by
                    // geocoding the query.
                    if (hasStreetNumber(streetAddress) && buildingNumber.isNotEmpty()) {
                        continuation.resume(
                            PlaceLookupResult.FullMatch(
                                buildingNumber = buildingNumber,
                                city = place.addressComponents?.asList()
                                    ?.firstOrNull { component -> "locality" in component.types }
                                    ?.name
                                    .orEmpty(),
                                coordinate = Coordinate(
                                    latitude = place.location?.latitude ?: 0.0,
                                    longitude = place.location?.longitude ?: 0.0
                                ),
                                postCode = postCode,
                                streetAddress = streetAddress,
                                countryCode = countryCode
                            )
                        )
                    } else {
                        // Example: "Torstraße, Berlin" has no digit before the comma, so only the
                        // display name goes back for resolve() to geocode the query.
                        continuation.resume(
                            PlaceLookupResult.PartialMatch(
                                name = place.displayName.orEmpty(),
                            )
                        )
                    }
                }
                .addOnFailureListener {
                    // Any fetch failure counts as not found, which resolve() reports as a
                    // PlaceIdError for the item's id.
                    continuation.resume(PlaceLookupResult.NotFound)
                }
        }
    }

    /**
     * Builds the Address from a forward-geocoded hit and runs the same coordinate check as
     * resolve(), except that null reports the fixed id "geocoded-fallback" and a valid address is
     * flagged isGeocoded.
     */
    suspend fun geocodeFallback(geocoded: GeocodedAddress): ResolvedAddressResult {
        val address = Address(
            coordinate = geocoded.coordinate,
            streetAddress = geocoded.streetAddress,
            postCode = geocoded.postCode,
            city = geocoded.city,
            countryCode = geocoded.countryCode,
            buildingNumber = geocoded.buildingNumber,
            comment = ""
        )
        return when (geocoder.resolve(geocoded.coordinate)) {
            null -> ResolvedAddressResult.PlaceIdError("geocoded-fallback")
            true -> ResolvedAddressResult.ValidAddress(address, isGeocoded = true)
            false -> ResolvedAddressResult.OutOfDeliveryArea(address)
        }
    }

    /** The street part holds a house number: a digit somewhere in it ("Torstraße 100", "10 Downing St"). */
    private fun hasStreetNumber(street: String): Boolean = street.any { it.isDigit() }
}
