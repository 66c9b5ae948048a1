/*
 * Holds a banner's id, title, image URL and an optional content URL.
 */
package app.banner

data class BannerState(
    val id: String,
    val title: String,
    val imageUrl: String,
    val contentUrl: String? = null,
)
