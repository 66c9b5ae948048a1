package app.gesture

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.offset
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The value is read while building the modifier, not inside an offset lambda. Each animation frame
 * therefore recomposes the caller.
 */
internal class AnimatedOffsetConditional(
    private val offsetAnimatable: Animatable<Float, AnimationVector1D>
) : (Modifier) -> Modifier {
    // The animated value is used directly as a horizontal offset in dp
    override operator fun invoke(modifier: Modifier): Modifier =
        modifier.offset(x = offsetAnimatable.value.dp)
}
