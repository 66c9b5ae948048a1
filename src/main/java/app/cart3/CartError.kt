/*
 * Closed set of cart failures; only the already-ordered case carries data, the order id.
 */
package app.cart3

sealed interface CartError {
    data object CartAlreadyPaid : CartError
    data object UnknownError : CartError
    data class CartAlreadyOrdered(val orderId: String) : CartError
}
