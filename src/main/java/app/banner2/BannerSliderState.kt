/*
 * Immutable list of banners for the slider, with an optional count override that defaults to null.
 */
package app.banner2

import kotlinx.collections.immutable.ImmutableList

data class BannerSliderState(
    val banners: ImmutableList<BannerState>,
    val overrideBannerCount: Int? = null
) {
}
