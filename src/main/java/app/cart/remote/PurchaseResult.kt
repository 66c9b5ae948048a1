/*
 * Sealed purchase outcome whose subtypes must sit in this package and module.
 */
package app.cart.remote

sealed interface PurchaseResult {
    data object Success : PurchaseResult
}
