/*
 * Banner content with title, message, optional icon and colour.
 */
package app.order.model

data class TopBanner(
    val title: String,
    val message: String,
    val iconUrl: String?,
    val backgroundColor: String?,
)
