/*
 * Immutable record of one hub's hours, order minimum, delivery fee, contact, location and whether
 * it serves the requested location.
 */
package app.cart.model

import address3.Coordinate

data class HubDetail(
    val slug: String, val openingTime:String,
    val closingTime: String, val minimumOrderAmount: Price,
    val deliveryFee: Price, val phoneNumber: String,
    val countryCode: String, val cityName: String?,
    val coordinate: Coordinate, val resolvedAddress: String?,
    val deliversToRequestedLocation: Boolean, val deliveryTierId: String?,
    val closure: CartData?
)
