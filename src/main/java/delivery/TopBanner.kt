/*
 * Banner content with a required title and message, and an optional icon URL and background
 * colour.
 */
package delivery

data class TopBanner(
    val title: String,
    val message: String,
    val iconUrl: String?,
    val backgroundColor: String?
)
