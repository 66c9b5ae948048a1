/*
 * Turns overscroll at the top edge of a RecyclerView into banner slider drag and settle calls, and
 * draws no glow. The factory hands every other direction to the default effect. For the top edge
 * it builds a BannerEdgeEffect that converts each pull fraction into pixels by multiplying it by
 * the list height, then passes that to the shared controller. A release or a fling absorption
 * calls settle instead.
 */
package app.banner2

import android.content.Context
import android.graphics.Canvas
import android.widget.EdgeEffect
import androidx.recyclerview.widget.RecyclerView

class BannerEdgeEffectFactory(
    private val controller: BannerSliderController
) : RecyclerView.EdgeEffectFactory() {
    override fun createEdgeEffect(
        recyclerView: RecyclerView,
        direction: Int
    ): EdgeEffect {
        // Only the top edge is redirected; the bottom, left and right edges keep the stock effect.
        if (direction != DIRECTION_TOP) {
            return super.createEdgeEffect(recyclerView, direction)
        }

        return BannerEdgeEffect(
            controller = controller,
            recyclerView = recyclerView,
            context = recyclerView.context,
        )
    }

    class BannerEdgeEffect(
        private val controller: BannerSliderController,
        private val recyclerView: RecyclerView,
        context: Context
    ) : EdgeEffect(context) {
        override fun onAbsorb(velocity: Int) {
            controller.settle()
        }

        override fun onPull(deltaDistance: Float, displacement: Float) {
            controller.drag(recyclerView.height * deltaDistance)
        }

        override fun onPull(deltaDistance: Float) {
            controller.drag(recyclerView.height * deltaDistance)
        }

        override fun onPullDistance(deltaDistance: Float, displacement: Float): Float {
            // For example, a 0.05 pull on an 800 px list drags the slider by 40 px.
            controller.drag(recyclerView.height * deltaDistance)

            // The whole delta is reported as consumed, so none of the pull is left for the
            // platform to apply.
            return deltaDistance
        }

        override fun onRelease() {
            controller.settle()
        }

        override fun draw(canvas: Canvas): Boolean {
            // Returning false draws nothing and asks for no further frames.
            return false
        }
    }
}
