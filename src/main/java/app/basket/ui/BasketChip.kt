package app.basket.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.unit.dp
import app.agecheck.AppColors
import app.agecheck.TextStyles

/**
 * The cart badge's chip over the tabs: the basket's item count on the accent colour.
 */
@Composable
fun BasketChip(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier
            .background(AppColors.accent, RoundedCornerShape(12.dp))
            .padding(horizontal = 8.dp, vertical = 2.dp),
        color = AppColors.colorBackground,
        style = TextStyles.heading,
    )
}

/** Scales the chip by the badge's pulse (1 at rest). */
fun Modifier.basketPulse(scale: Float): Modifier = scale(scale)
