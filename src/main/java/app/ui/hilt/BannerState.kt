/*
 * Banner data whose type is a BannerLevel rather than a raw string.
 */
package app.ui.hilt

data class BannerState(
    val type: BannerLevel,
    val title: String,
    val subtitle: String
)
