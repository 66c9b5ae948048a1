package app.banner2

import androidx.compose.ui.graphics.Color

/**
 * The information banner on top of the home feed: a title, a subtitle, its background colour and
 * an optional icon.
 */
data class TopInfoBannerState(
    val title: String,
    val subtitle: String,
    val backgroundColor: Color,
    val imageUrl: String?,
)
