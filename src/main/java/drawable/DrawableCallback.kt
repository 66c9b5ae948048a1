/*
 * Passes a drawable's redraw and scheduling requests on to a DrawablePainter's state and the
 * main-thread handler.
 */
package drawable

import android.graphics.drawable.Drawable

class DrawableCallback(val painter: DrawablePainter) : Drawable.Callback {
    override fun invalidateDrawable(d: Drawable) {
        // The tick is state read in onDraw, so bumping it makes Compose redraw; the size is read
        // again in case the drawable's size changed.
        painter.invalidateTick++
        painter.drawableIntrinsicSize = painter.drawable.intrinsicSize
    }

    override fun scheduleDrawable(d: Drawable, what: Runnable, time: Long) {
        // Frames of animated drawables run on the main thread at the requested uptime.
        mainHandler.postAtTime(what, time)
    }

    override fun unscheduleDrawable(d: Drawable, what: Runnable) {
        mainHandler.removeCallbacks(what)
    }
}
