/*
 * Implements the function type (DrawScope) -> Unit, so an instance can be passed straight to a
 * Canvas as its draw lambda, and invoke forwards to a stored receiver lambda. Each draw puts a
 * filled circle at both horizontal ends of the vertical centre and, only when dashed is true, a
 * dashed line between them.
 */
package app.ui.callbacks2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

class DashedLineDrawer(
    val color: Color,
    val dashed: Boolean,
    val strokeWidth: Float,
    val dashLength: Float,
    val gapLength: Float
) : (DrawScope) -> Unit {
    /**
     * The radius is half the canvas height, so a 16 dp tall canvas gets 8 dp dots whose centres
     * sit exactly on the left and right edges.
     */
    private val draw: DrawScope.() -> Unit = {
        val width = size.width
        val centerY = size.height / 2f
        // Circles with half the height as radius at both ends
        drawCircle(
            color = color,
            radius = centerY,
            center = Offset(0f, centerY)
        )
        drawCircle(
            color = color,
            radius = centerY,
            center = Offset(width, centerY)
        )
        if (dashed) {
            // strokeWidth, dashLength and gapLength are dp values converted with the scope's
            // density. For example, at density 2 the defaults 6 and 3 give a 12 px dash and a 6 px
            // gap, starting at phase 0.
            drawLine(
                color = color,
                start = Offset(0f, centerY),
                end = Offset(width, centerY),
                strokeWidth = strokeWidth.dp.toPx(),
                pathEffect = PathEffect.dashPathEffect(
                    intervals = floatArrayOf(dashLength.dp.toPx(), gapLength.dp.toPx()),
                    phase = 0f
                )
            )
        }
    }

    override fun invoke(drawScope: DrawScope) = draw.invoke(drawScope)
}
