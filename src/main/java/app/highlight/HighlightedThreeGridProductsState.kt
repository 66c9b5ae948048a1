/*
 * Holds what ThreeGridProducts reads to draw a highlighted section: a tracking string, the title
 * and its color, the background color and the rows of tiles.
 */
package app.highlight

import androidx.compose.ui.graphics.Color
import app.layout.ButtonStyleHost
import app.layout.ThreeProductTiles
import kotlinx.collections.immutable.ImmutableList

data class HighlightedThreeGridProductsState(
    val trackingType: String,
    val title: String,
    val titleColor: Color,
    val backgroundColor: Color,
    val threeProductTiles: ImmutableList<ThreeProductTiles>,
) : ButtonStyleHost
