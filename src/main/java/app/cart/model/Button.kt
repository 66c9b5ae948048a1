/*
 * Pairs a required text label with a required deeplink string.
 */
package app.cart.model

data class Button(
    val text: String,
    val deeplink: String
)
