package app.swimlane

import kotlinx.collections.immutable.ImmutableList
import androidx.compose.ui.graphics.Color
import ui.button.DeeplinkButtonState
import app.product2.ProductTileState

/**
 * State of a swimlane: heading, button, products and styling.
 */
data class InnerEnhancedSwimlaneState(
    val headingState: InnerHeadingState?,
    val buttonState: DeeplinkButtonState?,
    val products: ImmutableList<ProductTileState>,
    val isHighlighted: Boolean,
    val backgroundColor: Color,
    val overrideProductCount: Int?
)
