/*
 * Holds what TwoGridProducts reads to draw a highlighted section: a tracking string, the title and
 * its color, the background color and the rows of tiles.
 */
package app.highlight

import androidx.compose.ui.graphics.Color
import app.layout.ButtonStyleHost
import app.layout.TwoProductTiles
import kotlinx.collections.immutable.ImmutableList

data class HighlightedTwoGridProductsState(
    val trackingType: String,
    val title: String,
    val titleColor: Color,
    val backgroundColor: Color,
    val twoProductTiles: ImmutableList<TwoProductTiles>,
) : ButtonStyleHost
