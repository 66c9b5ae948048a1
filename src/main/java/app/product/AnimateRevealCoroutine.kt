package app.product

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Starts animating [progress] to [target] on [scope] without waiting for the animation to finish. */
internal fun AnimateRevealCoroutine(scope: CoroutineScope, progress: Animatable<Float, AnimationVector1D>, target: Float) {
    // launch returns at once. A later call on the same Animatable cancels this animation and takes
    // over.
    scope.launch {
        // tween(400) runs for 400 ms with the default easing.
        progress.animateTo(target, tween(400))
    }
}
