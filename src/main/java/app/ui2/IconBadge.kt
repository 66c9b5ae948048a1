package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.agecheck.AppColors

/** The pink dot drawn over an icon's corner to say there is something new there. */
@Composable
fun IconBadge(modifier: Modifier = Modifier) {
    Box(modifier.size(8.dp).background(AppColors.accent, CircleShape))
}
