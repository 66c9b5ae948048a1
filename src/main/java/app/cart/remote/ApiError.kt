/*
 * Purchase outcome carrying an API error message that may be null.
 */
package app.cart.remote

data class ApiError(val message: String?) : PurchaseResult
