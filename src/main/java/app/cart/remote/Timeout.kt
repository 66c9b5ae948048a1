/*
 * Single shared CheckoutResult failure whose message is always "timeout".
 */
package app.cart.remote

data object Timeout : CheckoutResult.Failure(message = "timeout")
