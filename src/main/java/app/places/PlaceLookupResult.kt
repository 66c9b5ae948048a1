/*
 * Outcome of a place lookup: nothing usable, only a street name, or a full address with its
 * coordinate.
 */
package app.places

import address3.Coordinate

sealed class PlaceLookupResult {
    object NotFound : PlaceLookupResult()

    /**
     * Used when a route is found but the street number is missing.
     */
    class PartialMatch(val name: String) : PlaceLookupResult()

    class FullMatch(
        val coordinate: Coordinate,
        val streetAddress: String,
        val buildingNumber: String,
        val postCode: String,
        val city: String,
        val countryCode: String
    ) : PlaceLookupResult()
}
