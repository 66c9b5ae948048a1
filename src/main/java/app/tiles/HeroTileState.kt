/*
 * Holds the values a hero tile is built from, compared by value.
 */
package app.tiles

import androidx.compose.ui.graphics.Color

data class HeroTileState(
    val title: String,
    val image: String,
    val backgroundColor: Color,
    val deeplink: String,
) {
}
