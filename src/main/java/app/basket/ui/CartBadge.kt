/*
 * Shows a chip with the basket count that fades with the state's visibility flag and pulses in
 * scale whenever the count string changes. A remembered Animatable keeps the scale across
 * recompositions, and an effect keyed on the count drives it. Reading its value during composition
 * makes the chip recompose as the scale moves.
 */
package app.basket.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding

@Composable
fun RenderCartBadge(
    state: CartBadgeState,
    modifier: Modifier = Modifier,
) {
    // Pulse animation: scale up then back to 1, 400ms
    val pulseScale = remember { Animatable(1f) }

    // Runs on first composition and again on each new count. A change mid-pulse cancels the
    // running coroutine, so the next pulse starts from the current scale rather than 1.
    LaunchedEffect(state.count) {
        pulseScale.animateTo(
            targetValue = 1.3f,
            animationSpec = tween(200),
        )
        pulseScale.animateTo(
            targetValue = 1f,
            animationSpec = tween(200),
        )
    }

    Column(
        modifier = modifier
            .padding(start = 12.dp, top = 8.dp)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AnimatedVisibility(
            visible = state.isVisible,
            enter = fadeIn(animationSpec = keyframes { durationMillis = 300 }, initialAlpha = 0f),
            exit = fadeOut(keyframes { durationMillis = 300 }),
        ) {
            BasketChip(
                text = "${state.count} basket",
                modifier = Modifier.basketPulse(pulseScale.value),
            )
        }
    }
}
