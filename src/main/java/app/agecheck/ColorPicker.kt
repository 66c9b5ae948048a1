/*
 * Draws a pulsing 16dp dot from the two colors of the selected value. An infinite transition
 * animates between those colors. A fixed 10dp circle in the initial color is drawn first, then a
 * full 16dp circle in the animated color.
 */
package app.agecheck

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.size
import androidx.compose.animation.core.FastOutSlowInEasing

@Composable
fun ColorPicker(
    modifier: Modifier = Modifier,
    selected: CartPreorderHandler = CartPreorderHandler.BLUE
) {
    // One leg runs from initialColor to targetColor in 1000 ms, and Reverse then plays it back, so
    // a full pulse takes 2000 ms.
    val color by rememberInfiniteTransition().animateColor(
        initialValue = selected.initialColor(),
        targetValue = selected.targetColor(),
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 1000,
                easing = FastOutSlowInEasing
            ),
            repeatMode = RepeatMode.Reverse,
        )
    )
    Box(
        modifier = modifier.size(16.dp),
        contentAlignment = Alignment.Center,
    ) {
        // Box stacks its children in order, so the 16dp circle below paints over this centered
        // 10dp one.
        Canvas(
            modifier = Modifier.size(10.dp),
            onDraw = {
                drawCircle(
                    color = selected.initialColor(),
                )
            },
        )
        // Outer ring pulsing between the two colors
        Canvas(
            modifier = Modifier.size(16.dp),
            onDraw = {
                drawCircle(
                    color = color,
                )
            }
        )
    }
}
