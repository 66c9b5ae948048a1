/*
 * Holds the shared drag offset for the banner slider and springs it back to zero. drag adds pixel
 * deltas to offsetState, clamped between 0 and 132 dp. settle starts a medium-stiffness,
 * low-bounce spring from the current offset toward 0, with updates sent to SliderValueListener.
 */
package app.banner2

import androidx.dynamicanimation.animation.FloatValueHolder
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import kotlinx.coroutines.flow.MutableStateFlow
import app.home.HomeLayoutViews

class BannerSliderController(
    val binding: HomeLayoutViews
) {
    val composeView = binding.footerView

    val appBarLayout = binding.appBarLayout

    var animation: SpringAnimation? = null

    var insetTop = 0

    /**
     * 132 dp in pixels; for example, density 2.0 gives 264 px.
     */
    val maxOffset = 132f * binding.root.resources.displayMetrics.density

    val draggingState = MutableStateFlow<Any?>(null)

    val offsetState = MutableStateFlow(0F)

    val velocityState = MutableStateFlow(0F)

    fun drag(delta: Float) {
        // Stops any running settle spring before the offset is moved by hand.
        animation?.cancel()

        // For example, an offset of 250 px plus a delta of 30 with maxOffset 264 gives 264. A
        // negative delta can never push the offset below 0.
        offsetState.value = (offsetState.value + delta).coerceIn(0F, maxOffset)
    }

    fun settle() {
        animation?.cancel()

        // The spring starts from a snapshot of the current offset, so a new settle restarts from
        // wherever the slider is now.
        animation = SpringAnimation(FloatValueHolder(offsetState.value))
            .setSpring(
                SpringForce(0F)
                    .setStiffness(SpringForce.STIFFNESS_MEDIUM)
                    .setDampingRatio(SpringForce.DAMPING_RATIO_LOW_BOUNCY)
            )
            .apply {
                addUpdateListener(SliderValueListener(this@BannerSliderController))
                start()
            }
    }
}
