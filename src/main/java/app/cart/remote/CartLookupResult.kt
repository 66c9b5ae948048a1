/*
 * Models the outcome of a remote cart lookup: success, one of three fixed errors whose message
 * equals its own name, or an Unknown error carrying any message.
 */
package app.cart.remote

/** Helper class for remote cart calls */
sealed interface CartLookupResult {
  data object Success : CartLookupResult

  sealed class LookupError(open val message: String?) : CartLookupResult {
    data object AddressNotFound : LookupError("AddressNotFound")
    data object HubNotFound : LookupError("HubNotFound")
    data object CartIdNotFound : LookupError("CartIdNotFound")
    data class Unknown(override val message: String?) : LookupError(message)
  }
}
