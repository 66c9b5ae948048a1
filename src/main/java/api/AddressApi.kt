package api

/**
 * Results are typed as Any, so callers must check or cast them before use.
 */
internal interface AddressApi {

    suspend fun fetchAddressSuggestions(
        query: String,
        sessionToken: String,
        locale: String,
        country: String,
        region: String
    ): Any

    suspend fun fetchAddressDetails(
        placeId: String,
        sessionToken: String,
        locale: String,
        country: String,
        region: String
    ): Any
}
