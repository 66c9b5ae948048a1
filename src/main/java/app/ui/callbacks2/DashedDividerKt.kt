/*
 * Draws a full-width horizontal divider whose height is given in dp, handing a cached
 * DashedLineDrawer to a Canvas as its draw callback.
 */
package app.ui.callbacks2

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun DashedDivider(
    modifier: Modifier = Modifier,
    height: Float,
    dashLength: Float = 6f,
    gapLength: Float = 3f,
    color: Color,
    strokeWidth: Float = 1f,
    dashed: Boolean = true
) {
    Canvas(
        modifier = modifier.fillMaxWidth(1f).height(height.dp),
        onDraw = remember(color, dashed) {
            // The drawer is remembered with color and dashed as the only keys, so it is rebuilt
            // only when one of those changes. strokeWidth, dashLength and gapLength keep the
            // values captured when it was created.
            DashedLineDrawer(
                color = color,
                dashed = dashed,
                strokeWidth = strokeWidth,
                dashLength = dashLength,
                gapLength = gapLength,
            )
        }
    )
}
