/*
 * Holds one address found by forward geocoding: its coordinate plus street, building number, post
 * code, city and country code.
 */
package app.places

import address3.Coordinate

data class GeocodedAddress(
    val coordinate: Coordinate,
    val streetAddress: String,
    val buildingNumber: String,
    val postCode: String,
    val city: String,
    val countryCode: String
) {
    override fun toString(): String =
        "Result(coordinate=$coordinate, streetAddress=$streetAddress, buildingNumber=$buildingNumber, " +
            "postCode=$postCode, city=$city, countryCode=$countryCode)"
}
