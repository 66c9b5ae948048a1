/*
 * Animates the alpha to 0.75 while isActive is positive and back to 1 otherwise, using
 * buttonAnimationSpec.
 */
package app.action2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

suspend fun pulseAnimation(isActive: Long, alphaAnim: Animatable<Float, AnimationVector1D>) {
    if (isActive > 0) {
        alphaAnim.animateTo(0.75f, buttonAnimationSpec())
    } else {
        alphaAnim.animateTo(1f, buttonAnimationSpec())
    }
}
