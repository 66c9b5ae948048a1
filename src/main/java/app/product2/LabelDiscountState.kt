/*
 * Holds the text, badge size and colors for one discount badge.
 */
package app.product2

import androidx.compose.ui.graphics.Color
import app.ui2.BadgeSize

internal data class LabelDiscountState(
    val label: String,
    val size: BadgeSize,
    val labelColor: Color,
    val backgroundColor: Color
)
