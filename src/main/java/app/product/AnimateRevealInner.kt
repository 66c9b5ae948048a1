/*
 * Suspends the calling coroutine while animating progress to reveal with a 400 ms tween, unlike
 * AnimateRevealCoroutine's fire-and-forget launch.
 */
package app.product

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun AnimateRevealInner(progress: Animatable<Float, AnimationVector1D>, reveal: Float) {
    progress.animateTo(reveal, tween(400))
}
