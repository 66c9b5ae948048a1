package shimmer

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** The band of light a shimmering skeleton sweeps with. */
class ShimmerMask(val highlightColor: Color)

fun shimmerMask(highlightColor: Color): ShimmerMask = ShimmerMask(highlightColor)

/**
 * While [visible], the element is drawn as a skeleton block of [color] (its content hidden) with
 * the mask's highlight sweeping across it from start to end; otherwise the content shows as is.
 */
fun Modifier.shimmerEffect(visible: Boolean, color: Color, mask: ShimmerMask): Modifier =
    if (!visible) this else composed {
        val progress by rememberInfiniteTransition(label = "shimmer").animateFloat(
            initialValue = -1f,
            targetValue = 2f,
            animationSpec = infiniteRepeatable(tween(1200, easing = LinearEasing), RepeatMode.Restart),
            label = "shimmerProgress",
        )
        drawWithContent {
            drawRect(color)
            val x = size.width * progress
            drawRect(
                Brush.linearGradient(
                    colors = listOf(Color.Transparent, mask.highlightColor, Color.Transparent),
                    start = Offset(x - size.width / 2, 0f),
                    end = Offset(x + size.width / 2, size.height),
                )
            )
        }
    }
