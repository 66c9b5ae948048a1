/*
 * Display data for one banner: two ids, an optional title and subtitle with their colours, a
 * required thumbnail URL, an optional video URL and an optional button.
 */
package app.banner2

import androidx.compose.ui.graphics.Color
import app.cart.model.Button as DisplayButton

data class BannerState(
    val id: String,
    val trackingId: String,
    val title: String?,
    val titleColor: Color,
    val subtitle: String?,
    val subtitleColor: Color,
    val thumbnailImageUrl: String,
    val videoUrl: String?,
    val button: DisplayButton?
) {
}
