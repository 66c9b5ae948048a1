/*
 * Runs one pass of a float animatable from 0 to 1 over 1.4 seconds, using the default tween
 * easing.
 */
package app.delivery4

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

/**
 * Drives the confetti progress from 0 to 1.
 */
internal class PulseAnimationJob(
    private val animatable: Animatable<Float, AnimationVector1D>
) {
    suspend fun run() {
        // Start from the beginning
        animatable.snapTo(0f)
        // Suspends until the tween ends, or stops early when the calling coroutine is cancelled.
        animatable.animateTo(
            targetValue = 1f,
            animationSpec = tween(durationMillis = 1400)
        )
    }
}
