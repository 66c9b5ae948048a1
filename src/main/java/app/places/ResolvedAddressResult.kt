package app.places

import address3.Address

/**
 * The result of translating an autocomplete place id to a full address.
 */
sealed class ResolvedAddressResult {
    data class ValidAddress(
        val address: Address,
        val isGeocoded: Boolean
    ) : ResolvedAddressResult()
    data class StreetNumberMissing(val streetName: String) : ResolvedAddressResult()
    data class PlaceIdError(val placeId: String) : ResolvedAddressResult()
    /**
     * Keeps the resolved address even though it lies outside the delivery area.
     */
    data class OutOfDeliveryArea(val address: Address) : ResolvedAddressResult()
}
