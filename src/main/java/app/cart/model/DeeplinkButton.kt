/*
 * Pairs a required title with a required deeplink string, compared by value.
 */
package app.cart.model

data class DeeplinkButton(
    val title: String,
    val deeplink: String,
)
