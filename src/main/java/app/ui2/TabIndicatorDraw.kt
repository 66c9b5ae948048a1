package app.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Draws the two halves of the skewed tab indicator:
 * - The active (earcon) portion, from the left edge to [earconWidth]
 * - The inactive portion, from [earconWidth] to the right edge
 *
 * When [fixedWidth] is non-null, [earconWidth] uses that absolute
 * width. When [fixedWidth] is `null`, [earconWidth] falls back to `widthFraction * widthUnits`.
 *
 * Writes the proportional width, clamped at zero, into [widthState] so callers
 * can read it from outside the draw scope.
 */
internal class TabIndicatorDraw(
    private val widthFraction: Float,
    private val fixedWidth: Float?,
    private val activeColor: Color,
    private val inactiveColor: Color,
    private val widthState: MutableState<Float?>,
) : (DrawScope) -> Unit {
    override fun invoke(drawContext: DrawScope) {
        val widthUnits = drawContext.size.width
        val heightUnits = drawContext.size.height
        // This is computed even when fixedWidth is set, so widthState always reports the
        // proportional width. Example: a width of 200 with a fraction of 0.25 gives 50.
        val widthAfterShear = widthUnits * widthFraction
        val earconWidth = fixedWidth ?: widthAfterShear

        widthState.value = widthAfterShear.coerceAtLeast(0f)

        // Draw earcon (active) portion from 0 to earconWidth
        val earconPath =
            Path().apply {
                // This is a parallelogram sheared by the height. The bottom edge runs from -h to
                // earconWidth, and the top edge runs from 0 to earconWidth + h.
                moveTo(0f, heightUnits)
                lineTo(earconWidth, heightUnits)
                lineTo(earconWidth + heightUnits, 0f)
                lineTo(0f, 0f)
                lineTo(-heightUnits, heightUnits)
                close()
            }

        // Draw inactive portion from earconWidth to totalWidth
        val inactivePath =
            Path().apply {
                moveTo(earconWidth, heightUnits)
                lineTo(widthUnits, heightUnits)
                lineTo(widthUnits + heightUnits, 0f)
                // With an active part, the inactive shape starts on its slanted right edge.
                // Without one, it takes over the full left slant.
                if (earconWidth > 0f) {
                    lineTo(earconWidth + heightUnits, 0f)
                    lineTo(earconWidth, heightUnits)
                } else {
                    lineTo(0f, 0f)
                    lineTo(-heightUnits, heightUnits)
                }
                close()
            }

        // A width that is not positive draws no active shape.
        if (earconWidth > 0f) drawContext.drawPath(earconPath, color = activeColor)
        drawContext.drawPath(inactivePath, color = inactiveColor)
    }
}
