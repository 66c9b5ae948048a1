/*
 * CheckoutResult failure holding a message and code, each possibly null.
 */
package app.cart.remote

data class ServerError(
    override val message: String?,
    val code: String?,
) : CheckoutResult.Failure(message) {
    override fun toString(): String = "Error(message=$message, code=$code)"
}
