/*
 * Stateless purchase outcome for an already-paid cart, as one shared instance.
 */
package app.cart.remote

data object CartAlreadyPaid : PurchaseResult
