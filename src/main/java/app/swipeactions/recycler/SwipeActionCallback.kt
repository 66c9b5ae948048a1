/*
 * Drives a swipe gesture on items that implement SwipeActionHolder. While an item is dragged, it
 * reports progress and shifts the item's compose view with damped motion. It marks the swipe
 * active past half the width. The action fires in clearView when an active swipe is released.
 * swipedPosition and swipeActive are shared between onChildDraw and clearView, and they track one
 * item at a time.
 */
package app.swipeactions.recycler

import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.m_2
import kotlin.math.abs
import kotlin.math.ln

/**
 * Fraction of the item width at which a swipe becomes active.
 */
private const val SWIPE_THRESHOLD = 0.5f
class SwipeActionCallback : m_2.g_2() {
    /**
     * Returning Float.MAX_VALUE here and for both velocity limits puts distance-based and
     * speed-based completion out of reach, so onSwiped stays empty.
     */
    @Suppress("UndocumentedPublicFunction")
    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder) = Float.MAX_VALUE

    @Suppress("UndocumentedPublicFunction")
    override fun getSwipeEscapeVelocity(defaultValue: Float) = Float.MAX_VALUE

    @Suppress("UndocumentedPublicFunction")
    override fun getSwipeVelocityThreshold(defaultValue: Float) = Float.MAX_VALUE

    /**
     * Adapter position of the item drawn last. When a different item is drawn, swipeActive is
     * reset.
     */
    private var swipedPosition = 0

    private var swipeActive = false
    @Suppress("UndocumentedPublicFunction")
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder,
    ): Boolean = false


    @Suppress("UndocumentedPublicFunction")
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // nothing to do here
    }

    @Suppress("UndocumentedPublicFunction")
    override fun onChildDraw(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean,
    ) {
        if (viewHolder is SwipeActionHolder) {
            if (swipedPosition != viewHolder.absoluteAdapterPosition) {
                swipedPosition = viewHolder.absoluteAdapterPosition
                swipeActive = false
            }

            val view = viewHolder.itemView
            val progress =  abs(dX) / view.width
            // This runs before swipeActive is updated below, so the holder sees false on the first
            // frame past half and true after that.
            viewHolder.updateSwipeProgress(progress, swipeActive)

            val compositeView = viewHolder.getComposeView()
            // For dX -200 on a 400 px item, progress is 0.5. ln(2)/ln(3) is about 0.63, and times
            // 200 and 0.8 gives bounceX of about -101, so the view lags behind the finger.
            val translateFactor = view.width * 0.5f
            // logarithmic damping of the swipe distance
            val bounceX =
                (-ln((-dX / (view.width * 0.5f) + 1).toDouble()) / ln(3.0) * translateFactor * 0.8f).toFloat()
            compositeView.translationX = bounceX

            // Once set, this stays true for the item even if the drag falls back below half.
            if (progress >= SWIPE_THRESHOLD && !swipeActive) {
                swipeActive = true
            }
        }
    }

    @Suppress("UndocumentedPublicFunction")
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        // Releasing an active swipe resets the flag and triggers the holder's removal before the
        // base cleanup runs.
        if (swipeActive && viewHolder is SwipeActionHolder) {
            swipeActive = false
            viewHolder.notifyItemSelected()
        }
        super.clearView(recyclerView, viewHolder)
    }
}
