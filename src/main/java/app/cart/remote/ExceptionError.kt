/*
 * Wraps an Exception as a CheckoutResult failure that reuses its message.
 */
package app.cart.remote

data class ExceptionError(val exception: Exception) : CheckoutResult.Failure(exception.message) {
    override fun toString(): String = "Exception(exception=$exception)"
}
