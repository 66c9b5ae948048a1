/*
 * Describes one product swimlane before mapping; toSwimlaneState copies products, highlight,
 * background (default Transparent) and product count (default 3) unchanged and transforms only the
 * heading.
 */
package app.swimlane

import kotlinx.collections.immutable.ImmutableList
import androidx.compose.ui.graphics.Color
import app.product2.ProductTileState

data class EnhancedSwimlaneState(
    val headingState: HeadingState,
    val products: ImmutableList<ProductTileState>,
    val isHighlighted: Boolean,
    val backgroundColor: Color = Color.Transparent,
    val overrideProductCount: Int? = 3,
)
