/*
 * Draws a label centred between two horizontal divider lines, as a section separator.
 */
package app.ui2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import androidx.compose.material.Divider
import androidx.compose.material.Text
import app.agecheck.AppColors
import app.agecheck.TextStyles

/**
 * fontSize is a Color and sets the label's text colour; color tints both dividers, and lineHeight
 * is their thickness, 0.5dp by default.
 */
@Composable
fun LabelText(
    label: String,
    modifier: Modifier = Modifier,
    color: Color = AppColors.LightGray,
    fontSize: Color = AppColors.gray,
    lineHeight: Dp = 0.5.dp,
) {
    // Both dividers have weight 1f, so they share equally the width left after the padded label;
    // for example, a 300dp row with a 100dp label leaves 100dp for each line.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        content = {
            Divider(modifier = Modifier.weight(1f), color = color, thickness = lineHeight)
            Text(
                modifier = Modifier.padding(start = 8.dp, end = 8.dp, top = 0.dp, bottom = 0.dp),
                text = label,
                style = TextStyles.emphasis.copy(color = fontSize)
            )
            Divider(modifier = Modifier.weight(1f), color = color, thickness = lineHeight)
        }
    )
}
