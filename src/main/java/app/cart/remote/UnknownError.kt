/*
 * Purchase outcome for an unclassified error, holding a nullable message.
 */
package app.cart.remote

data class UnknownError(val message: String?) : PurchaseResult
