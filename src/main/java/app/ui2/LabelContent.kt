/*
 * Draws a pill-shaped label: a rounded background in the state's colours, an optional outline,
 * then an optional 16dp icon and the text, both tinted with the accent colour.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.ui.res.painterResource
import app.compose.foundation.conditional
import app.agecheck.TextStyles

/**
 * The size comes from the text and icon plus 8dp horizontal and 4dp vertical padding; because the
 * 80dp radius is more than half the height of a single-line label, the ends come out fully round.
 */
@Composable
fun LabelContent(
    state: LabelContentState,
    modifier: Modifier = Modifier,
) {
    // Read once so that the background, icon and text all use the same colour set.
    val colors = state.colors

    // Background and border come before padding in the chain, so they cover the padded area and
    // not just the content.
    Row(
        modifier = modifier
            .background(color = colors.backgroundColor, shape = RoundedCornerShape(80.dp))
            // Outline is only drawn when the colours define a border
            .conditional(colors.borderColor != null, {
                // The non-null assertion depends on the borderColor != null test above; the border
                // uses the same 80dp shape as the background so the outline follows it.
                border(width = 1.dp, color = state.colors.borderColor!!, shape = RoundedCornerShape(80.dp))
            }, null)
            .padding(start = 8.dp, top = 4.dp, end = 8.dp, bottom = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        content = {

            state.iconRes?.let { icon ->
                Icon(
                    modifier = Modifier.size(16.dp),
                    painter = painterResource(id = icon),
                    contentDescription = null,
                    tint = colors.accentColor
                )

                // The spacer sits inside the let block, so no 4dp gap is left when there is no
                // icon.
                Spacer(modifier = Modifier.width(4.dp))
            }
            Text(
                text = state.text,
                textAlign = TextAlign.Start,
                style = TextStyles.label.copy(
                    color = colors.accentColor
                )
            )
        },
    )
}
