/*
 * Fills a keyframes spec that shakes a value over 800 ms.
 */
package app.gesture

import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.KeyframesSpec

internal object ShakeKeyframes : (KeyframesSpec.KeyframesSpecConfig<Float>) -> Unit {
    override operator fun invoke(keyframes: KeyframesSpec.KeyframesSpecConfig<Float>) {
        with(keyframes) {
            durationMillis = 800
            // Eight steps cycling through -4, 0 and 12 at every tenth of the duration
            for (it in 1..<9) {
                val target = when (it % 3) {
                    0 -> 12f
                    1 -> -4f
                    else -> 0f
                }
                // With 800 / 10 = 80, frames sit at 80, 160 … 640 ms as -4, 0, 12, -4, 0, 12, -4,
                // 0; the last 160 ms move to the animation's target.
                target at durationMillis / 10 * it using FastOutLinearInEasing
            }
        }
    }
}
