/*
 * Drives one Animatable toward one of two targets over durationMillis with a FastOutSlowInEasing
 * tween, and reports completion only on the enabled path.
 */
package app.layout2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

/**
 * Animates the dot size to [fromValue] and then calls [onFinished] when enabled,
 * otherwise animates it to [toValue].
 */
internal suspend fun AnimateAlphaSuspend(
    enabled: Boolean,

    animatable: Animatable<Float, AnimationVector1D>,
    fromValue: Float,
    onFinished: () -> Unit,
    toValue: Float,
    durationMillis: Int,
) {
    if (enabled) {
        animatable.animateTo(
            targetValue = fromValue,
            animationSpec = tween(
                durationMillis = durationMillis,
                easing = FastOutSlowInEasing
            )
        )
        // animateTo suspends until the animation ends, so this runs after the target is reached;
        // if the calling coroutine is cancelled first, animateTo throws and onFinished is skipped.
        onFinished()
    } else {
        animatable.animateTo(
            targetValue = toValue,
            animationSpec = tween(
                durationMillis = durationMillis,
                easing = FastOutSlowInEasing
            )
        )
    }
}
