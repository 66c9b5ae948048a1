package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.agecheck.AppColors

/**
 * Small circular marker: a 16 dp circle filled with [AppColors.TertiaryDark]
 * and outlined by a 1 dp [AppColors.border] ring.
 */
@Composable
fun TabDivider(modifier: Modifier = Modifier) {
    // The fill is drawn before the border, so the 1 dp ring sits on top of the circle's edge
    // instead of being covered by it.
    Box(
        modifier = modifier
            .size(16.dp, 16.dp)
            .background(color = AppColors.TertiaryDark, shape = CircleShape)
            .border(width = 1.dp, color = AppColors.border, shape = CircleShape),
    )
}
