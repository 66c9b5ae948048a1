/*
 * Wraps a single banner state as the data an action carries.
 */
package app.banner

data class BannerAction(
    val state: BannerState,
)
