/*
 * Purchase outcome saying the cart was already ordered, with that order's ID.
 */
package app.cart.remote

data class CartAlreadyOrdered(val orderId: String) : PurchaseResult
