/*
 * Adds a repeating shimmer to any element: a theme with a slow linear sweep and a single dimmed
 * stop is remembered per element, then applied through the shimmer library's modifier.
 */
package app.gesture

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import com.valentinilk.shimmer.ShimmerBounds
import com.valentinilk.shimmer.defaultShimmerTheme
import com.valentinilk.shimmer.rememberShimmer
import com.valentinilk.shimmer.shimmer

/** Sweeps one faint band over the content every 3.5 s, after a 1 s delay. */
fun Modifier.shimmerHighlight(): Modifier = composed {
    // Alpha is 1.0 at every stop but 0.5, where it drops to 0.1, giving one narrow faint band;
    // each repeat replays the 1000 ms delay, so a full cycle spans 4500 ms, and Restart begins
    // every sweep from the same side.
    val highlight = rememberShimmer(
        shimmerBounds = ShimmerBounds.View,
        theme = defaultShimmerTheme.copy(
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = 3500, delayMillis = 1000, easing = LinearEasing),
                repeatMode = RepeatMode.Restart,
            ),
            shaderColors = listOf(
                Color.Unspecified.copy(alpha = 1.0f),
                Color.Unspecified.copy(alpha = 1.0f),
                Color.Unspecified.copy(alpha = 1.0f),
                Color.Unspecified.copy(alpha = 1.0f),
                Color.Unspecified.copy(alpha = 1.0f),
                Color.Unspecified.copy(alpha = 0.1f),
                Color.Unspecified.copy(alpha = 1.0f),
                Color.Unspecified.copy(alpha = 1.0f),
                Color.Unspecified.copy(alpha = 1.0f),
                Color.Unspecified.copy(alpha = 1.0f),
                Color.Unspecified.copy(alpha = 1.0f),
            ),
            shaderColorStops = listOf(0.0f, 0.1f, 0.2f, 0.3f, 0.4f, 0.5f, 0.6f, 0.7f, 0.8f, 0.9f, 1.0f),
        ),
    )
    // composed lets rememberShimmer keep one shimmer per modified element across recompositions.
    shimmer(highlight)
}
