/*
 * Renders a row of dots in which one dot at a time grows and then hands the turn to the next.
 * LoadingDots keeps the active index as state and gives each Pulse an enabled flag. A Pulse whose
 * flag turns true animates to the active size and then calls onEnd, which advances the index. The
 * other dots animate to the inactive size.
 */
package app.layout2

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Pulsing dot.
 */
@Composable
fun Pulse(
    enabled: Boolean,
    width: Float,
    height: Float,

    color: Color,
    durationMillis: Int,
    onEnd: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Every dot starts at the active size, so the dots that are not active shrink when they are
    // first composed.
    val animatable = remember { Animatable(initialValue = width) }

    // The effect is keyed on enabled, so the animation restarts, cancelling the one in flight,
    // whenever this dot gains or loses the turn.
    LaunchedEffect(enabled) {
        AnimateAlphaSuspend(
            enabled,

            animatable,
            fromValue = width,
            {
             onEnd()
            },
            toValue = height,
            durationMillis = durationMillis,
        )
    }
    // Reading the value during composition makes the dot recompose on each animation frame.
    val alphaValue = animatable.value

    Box(
        modifier = modifier.size(alphaValue.dp)
            .background(
                color = color,
                shape = CircleShape
            )
    )

}


@Composable
fun LoadingDots(
    state: LoadingIndicatorState,
    modifier: Modifier = Modifier,
    durationMillis: Int = 500
) {
    // Holds the index of the dot that is currently pulsing. With three dots it cycles 0, 1, 2, 0,
    // since (2 + 1) % 3 is 0.
    var activeDot by remember { mutableIntStateOf(0) }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When dotsCount is zero, no Pulse is created, so the modulo in onEnd is never reached.
        for (i in 0 until state.dotsCount) {
            val value = i == activeDot
            Pulse(
                enabled = value,
                width = state.activeDotSize.value,
                height = state.inactiveDotSize.value,

                color = state.dotColor,
                durationMillis = durationMillis,
                onEnd = {
                    // Move on to the next dot once the active one has pulsed
                    activeDot = (activeDot + 1) % state.dotsCount
                },

                )
        }
    }
}
