/*
 * Draws a discount badge as a single pill-shaped Text. Its typography and padding follow the badge
 * size, and its colors come from LabelDiscountState.
 */
package app.product2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.compose.foundation.testTag
import app.agecheck.TextStyles
import app.ui2.BadgeSize

@Composable
internal fun LabelDiscount(state: LabelDiscountState, modifier: Modifier = Modifier) {
    // SMALL uses tinyLabel with 4dp horizontal padding, LARGE uses smallLabel with 8dp, and both
    // use 2dp vertical padding.
    val (textStyle, padding) = when (state.size) {
        BadgeSize.SMALL -> Pair(TextStyles.tinyLabel, PaddingValues(horizontal = 4.dp, vertical = 2.dp))
        BadgeSize.LARGE -> Pair(TextStyles.smallLabel, PaddingValues(horizontal = 8.dp, vertical = 2.dp))
    }
    val shape = RoundedCornerShape(16.dp)

    // Clip and background are applied before padding, so the colored pill also covers the padding
    // around the text.
    Text(
        text = state.label,
        style = textStyle.copy(color = state.labelColor),
        modifier = modifier
            .testTag("labelDiscount")
            .clip(shape)
            .background(state.backgroundColor, shape)
            .padding(padding)
    )
}
