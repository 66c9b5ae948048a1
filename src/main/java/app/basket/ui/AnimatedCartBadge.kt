/*
 * Fades a TabDivider in and out over 300 ms as visible changes. It sits in a full-width column
 * that is padded 12 dp at the start and 8 dp at the top, and centred horizontally.
 */
package app.basket.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui2.TabDivider

@Composable
fun RenderBadgeVisibility(
    visible: Boolean,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .padding(start = 12.dp, top = 8.dp)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The divider stays composed while the exit fade runs and is removed only when it ends;
        // flipping visible mid-fade reverses from the current alpha.
        AnimatedVisibility(
            visible = visible,
            enter = fadeIn(animationSpec = keyframes { durationMillis = 300 }, initialAlpha = 0f),
            exit = fadeOut(keyframes { durationMillis = 300 })
        ) {
            TabDivider()
        }
    }
}
