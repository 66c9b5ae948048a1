/*
 * Draws a centred, horizontally scrollable row of step icons. Steps before the selected index show
 * a check, the selected step shows a current marker, and later steps show a pending marker. A thin
 * vertical divider sits between neighbouring icons.
 */
package app.cart.prompts

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.agecheck.AppColors

@Composable
fun PageIndicator(count: Int, selectedIndex: Int, modifier: Modifier) {
    // The row fills the width and centres its content, and horizontalScroll lets a row wider than
    // the screen scroll instead of clipping.
    Row(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // A count of zero or less draws nothing. A selectedIndex at or past count marks every step
        // as checked, and a negative selectedIndex marks every step as pending.
        for (i in 0 until count) {
            val icon = when {
                i < selectedIndex -> R.drawable.ic_check_circle
                i == selectedIndex -> R.drawable.ic_current
                else -> R.drawable.ic_pending
            }
            Image(
                painter = painterResource(id = icon),
                contentDescription = "",
                modifier = Modifier.padding(horizontal = 4.dp)
            )
            // Dividers go only between icons: with count 3, i = 0 and i = 1 each get one and i = 2
            // gets none.
            if (count != 1 && i < count - 1) {
                Spacer(
                    modifier = Modifier
                        .width(1.dp)
                        .height(24.dp)
                        .background(AppColors.divider)
                        .align(Alignment.CenterVertically)
                )
            }
        }
    }
}
