package app.category.ui

import app.banner.ui.BannerItem
import app.cart.model.CategoryDisplayMode

/** What a category component shows: an optional title, the layout of its tiles, and the tiles. */
data class CategoryComponentState(
    val title: String?,
    val layoutKind: CategoryDisplayMode,
    val items: List<BannerItem>,
)
