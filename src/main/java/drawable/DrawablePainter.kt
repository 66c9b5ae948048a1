/*
 * Draws an Android Drawable in Compose as a Painter. While the painter is remembered, the
 * drawable's callback is a DrawableCallback that bumps invalidateTick and refreshes
 * drawableIntrinsicSize. Both are Compose state, so a self-invalidating or animated drawable
 * triggers redraws and size updates. onRemembered attaches the callback and starts animation, and
 * onForgotten or onAbandoned stops it and detaches the callback.
 */
package drawable

import android.graphics.Rect
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

/**
 * A [Painter] which draws an Android [Drawable] and supports
 * observing the [Drawable] for [Animatable] changes.
 */
class DrawablePainter(val drawable: Drawable) : Painter(), RememberObserver {
    /**
     * Its value is never used; only changes to it matter, as a redraw trigger.
     */
    internal var invalidateTick by mutableStateOf(0)
    internal var drawableIntrinsicSize by mutableStateOf(drawable.intrinsicSize)
    /**
     * Android drawables hold their callback weakly, so this field keeps the callback alive for as
     * long as the painter lives.
     */
    private val callback by lazy {
        DrawableCallback(this)
    }

    init {
        // Start with the drawable's own size until the first draw sets real bounds
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    override val intrinsicSize: Size get() = drawableIntrinsicSize

    override fun DrawScope.onDraw() {
        val canvas = drawContext.canvas
        // Reading this ensures that we invalidate when invalidateDrawable() is called
        invalidateTick

        // Bounds follow the draw area, rounded to whole pixels; for example, 100.4 by 50.6 gives
        // 100 by 51.
        val bounds = Rect(0, 0, size.width.roundToInt(), size.height.roundToInt())
        drawable.bounds = bounds

        // The finally restores the canvas even if the drawable throws while drawing.
        try {
            canvas.save()
            drawable.draw(canvas.nativeCanvas)
        } finally {
            canvas.restore()
        }
    }

    override fun applyAlpha(alpha: Float): Boolean {
        // Compose alpha from 0 to 1 is scaled to the drawable's 0 to 255; for example, 0.5 gives
        // 127.5, which rounds to 128. Returning true tells Compose that the painter applied the
        // alpha itself.
        drawable.alpha = (alpha * 255).roundToInt().coerceIn(0, 255)
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        drawable.colorFilter = colorFilter?.asAndroidColorFilter()
        return true
    }

    override fun applyLayoutDirection(layoutDirection: LayoutDirection): Boolean {
        // The drawable's own answer is returned as whether the direction was applied.
        return drawable.setLayoutDirection(
            when (layoutDirection) {
                LayoutDirection.Ltr -> View.LAYOUT_DIRECTION_LTR
                LayoutDirection.Rtl -> View.LAYOUT_DIRECTION_RTL
            }
        )
    }

    /**
     * Visibility is set before animation starts, and the true restart argument makes animations
     * begin from the start.
     */
    override fun onRemembered() {
        drawable.callback = callback
        drawable.setVisible(true, true)
        if (drawable is Animatable) drawable.start()
    }

    /**
     * Undoes onRemembered in reverse order so that no scheduled frames reach a painter that is
     * gone.
     */
    override fun onForgotten() {
        if (drawable is Animatable) drawable.stop()
        drawable.setVisible(false, false)
        drawable.callback = null
    }

    override fun onAbandoned() {
        if (drawable is Animatable) drawable.stop()
        drawable.setVisible(false, false)
        drawable.callback = null
    }
}
