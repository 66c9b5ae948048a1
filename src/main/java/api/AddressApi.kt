/*
 * Declares two suspending address lookups, suggestions for an address string and details for a
 * user, both typed as Any.
 */
package api

interface AddressApi {

    suspend fun fetchAddressSuggestions(
        firstName: String,
        lastName: String,
        addressString: String,
        nonce: String,
        sessionId: String
    ): Any

    suspend fun fetchAddressDetails(
        firstName: String,
        lastName: String,
        email: String,
        password: String,
        sessionId: String
    ): Any
}
