/*
 * Builds AnimatedVisibility content showing the swipe-hint icon, pointing right or left by
 * swipeRight, at 36 dp with the shimmer highlight.
 */
package app.gesture

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.R

/**
 * Color.Unspecified applies no tint, so the drawable keeps its own colours.
 */
fun pressSwipeContent(swipeRight: Boolean): @Composable AnimatedVisibilityScope.() -> Unit = {
    Icon(
        painter = painterResource(if (swipeRight) R.drawable.ic_swipe_right else R.drawable.ic_swipe_left),
        contentDescription = "press and swipe to right",
        modifier = Modifier.size(36.dp).shimmerHighlight(),
        tint = Color.Unspecified,
    )
}
