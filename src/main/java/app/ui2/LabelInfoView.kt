/*
 * Draws a LabelInfoState as a rounded badge: a one-line label, optionally followed by a tinted
 * icon. BadgeSize picks the text style and padding, and the state's labelColor colors both text
 * and icon.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.agecheck.TextStyles
import app.compose.foundation.testTag

@Composable
fun LabelInfo(
    state: LabelInfoState,
    modifier: Modifier = Modifier
) {
    // SMALL uses bodyStrongSmall with 4dp horizontal padding, LARGE uses smallLabel with 8dp; both
    // use 2dp vertical. Because the when is used as an expression, any new BadgeSize value needs a
    // branch here.
    val (textStyle, paddingValues) = when (state.size) {
        BadgeSize.SMALL -> TextStyles.bodyStrongSmall to PaddingValues(horizontal = 4.dp, vertical = 2.dp)
        BadgeSize.LARGE -> TextStyles.smallLabel to PaddingValues(horizontal = 8.dp, vertical = 2.dp)
    }
    Row(
        modifier = modifier
            .background(color = state.backgroundColor, shape = RoundedCornerShape(4.dp))
            .padding(paddingValues),
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label is limited to one line and ellipsized; copy replaces the style's color with
        // labelColor.
        Text(
            text = state.label,
            modifier = Modifier.testTag("labelInfo"),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = textStyle.copy(color = state.labelColor)
        )
        // The icon is drawn only when iconRes is set: 14dp, 2dp after the text, tinted like the
        // label, and with a null contentDescription.
        if (state.iconRes != null) {
            Icon(
                painter = painterResource(id = state.iconRes),
                contentDescription = null,
                modifier = Modifier.size(size = 14.dp),
                tint = state.labelColor
            )
        }
    }
}
