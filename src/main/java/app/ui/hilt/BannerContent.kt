/*
 * Banner data with an optional raw type string and required title and subtitle.
 */
package app.ui.hilt

data class BannerContent(
    val type: String?,
    val title: String,
    val subtitle: String
)
