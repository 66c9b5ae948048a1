/*
 * Carries an optional header image URL and optional background color string.
 */
package app.cart.model

data class DisplayConfig(
    val headerImageUrl: String?,
    val backgroundColor: String?
)
