/*
 * Groups a tile's title, image, deeplink and optional background color.
 */
package app.cart.model

data class HeroTile(
    val title: String,
    val image: String,
    val backgroundColor: String?,
    val deeplink: String
)
