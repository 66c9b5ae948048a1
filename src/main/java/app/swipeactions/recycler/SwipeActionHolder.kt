package app.swipeactions.recycler

import androidx.compose.ui.platform.ComposeView

/**
 * SwipeActionCallback calls updateSwipeProgress on each draw frame, and notifyItemSelected when a
 * row released past the threshold.
 */
interface SwipeActionHolder {
    fun getComposeView(): ComposeView
    fun updateSwipeProgress(progress: Float, isSwiping: Boolean)
    fun notifyItemSelected()
}
