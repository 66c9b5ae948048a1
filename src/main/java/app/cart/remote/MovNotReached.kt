/*
 * Stateless purchase outcome named MovNotReached, carrying no data at all.
 */
package app.cart.remote

data object MovNotReached : PurchaseResult
