/*
 * Wraps a BannerState in one of three row kinds so BannerListAdapter can choose a layout by
 * subtype. The kinds differ only in type, and each key is the wrapped state's id.
 */
package app.banner.ui

import app.banner.BannerState

sealed class BannerItem {
    abstract fun key(): String

    data class BannerStateWrapper(val bannerState: BannerState) : BannerItem() {
        override fun key(): String {
            return bannerState.id
        }
    }
    data class GridStateWrapper(val bannerState: BannerState) : BannerItem() {
        override fun key(): String {
            return bannerState.id
        }
    }
    data class SquarishGridStateWrapper(val bannerState: BannerState) : BannerItem() {
        override fun key(): String {
            return bannerState.id
        }
    }
}
