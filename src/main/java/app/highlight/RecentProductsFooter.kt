/*
 * Draws a tappable footer row that shows the state's title followed by a right chevron, both
 * tinted with the footer color and centered horizontally. A tap anywhere in the row reaches
 * onClick through the ripple click modifier. The state supplies only text and the accessibility
 * description.
 */
package app.highlight

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import app.agecheck.AppColors
import app.agecheck.TextStyles
import app.compose.foundation.clickableWithRipple
import androidx.compose.foundation.Image
import androidx.compose.ui.res.painterResource

@Composable
fun RecentProductsFooter(
    state: RecentProductsFooterState,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    // Clipping before the click modifier keeps the ripple inside the 4dp rounded shape.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(4.dp))
            .clickableWithRipple(onClick = onClick::invoke)
            .padding(horizontal = 16.dp, vertical = 8.dp), // Add padding inside the tappable area
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = state.title,
            style = TextStyles.bodyStrongSmall.copy(color = AppColors.footerColor)
        )
        Spacer(modifier = Modifier.width(8.dp)) // spacing between text and icon
        // The drawable is named here directly rather than read from the state's resId, while
        // contentDescription lets screen readers announce the chevron.
        Image(
            painter = painterResource(id = R.drawable.icon_chevron_right),
            contentDescription = state.contentDescription,
            modifier = Modifier.size(16.dp),
            colorFilter = ColorFilter.tint(AppColors.footerColor),
        )
    }
}
