/*
 * Animates the offset back to zero while visible, then hides it.
 */
package app.gesture

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState

internal suspend fun resetAnimationCoroutine(
    animatable: Animatable<Float, AnimationVector1D>,
    visibleState: MutableState<Boolean>
) {
    if (visibleState.value) {
        animatable.animateTo(0f, shakeAnimationSpec)
        // Runs only after animateTo finishes; cancellation leaves visibleState true.
        visibleState.value = false
    }
}
