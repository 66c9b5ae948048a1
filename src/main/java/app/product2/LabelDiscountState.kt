package app.product2

import androidx.compose.ui.graphics.Color

/**
 * Text and colours for a discount chip; size picks style and padding.
 */
internal data class LabelDiscountState(
    val label: String,
    val size: TextSize,
    val labelColor: Color,
    val backgroundColor: Color
)
