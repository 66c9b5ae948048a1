package app.swimlane

import Pt.b_2
import androidx.compose.ui.graphics.Color
import ui.button.DeeplinkButtonState
import app.product2.ProductTileState

/**
 * State of a swimlane: heading, button, products and styling.
 */
data class InnerEnhancedSwimlaneState(
    val headingState: InnerHeadingState?,
    val buttonState: DeeplinkButtonState?,
    val products: b_2<ProductTileState>,
    val isHighlighted: Boolean,
    val backgroundColor: Color,
    val overrideProductCount: Int?
)
