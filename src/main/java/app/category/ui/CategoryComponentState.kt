package app.category.ui

import app.banner.ui.BannerItem
import app.cart.model.CategoryDisplayMode

/**
 * What the category component shows: an optional title (hidden when null), the layout of the
 * tiles and the tiles themselves. The component skips a render of an equal state.
 */
data class CategoryComponentState(
    val title: String?,
    val layoutKind: CategoryDisplayMode,
    val items: List<BannerItem>,
)
