/*
 * Stateless purchase outcome that carries no data beyond being HubClosed.
 */
package app.cart.remote

data object HubClosed : PurchaseResult
