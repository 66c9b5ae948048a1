package app.snackbar

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.ContentViewCallback

/**
 * The app's view snackbar: a [SnackbarView] card shown at the bottom of the screen the given view
 * belongs to, for the bar's default (long) duration.
 */
class AppSnackbar private constructor(parent: ViewGroup, content: SnackbarView) :
    BaseTransientBottomBar<AppSnackbar>(parent, content, NoContentAnimation) {

    init {
        // The bar's own frame stays invisible, so only the card shows.
        view.setBackgroundColor(Color.TRANSPARENT)
        view.setPadding(0, 0, 0, 0)
    }

    /** Builds a snackbar with [text] over the screen that holds [view]. */
    class Builder(private val view: View, private val text: String) {

        fun build(): AppSnackbar {
            val parent = findParent(view)
                ?: throw IllegalArgumentException("No suitable parent found from the given view.")
            val content = SnackbarView(parent.context)
            content.bindState(SnackbarMessage.InfoMessage(text))
            return AppSnackbar(parent, content)
        }

        /**
         * The nearest coordinator layout, else the window's content frame, else the outermost
         * frame layout above the view.
         */
        private fun findParent(start: View): ViewGroup? {
            var fallback: ViewGroup? = null
            var current: View? = start
            while (current != null) {
                if (current is CoordinatorLayout) return current
                if (current is FrameLayout) {
                    if (current.id == android.R.id.content) return current
                    fallback = current
                }
                current = current.parent as? View
            }
            return fallback
        }
    }

    /** The card comes in and goes out with the bar; its content has no animation of its own. */
    private object NoContentAnimation : ContentViewCallback {
        override fun animateContentIn(delay: Int, duration: Int) = Unit

        override fun animateContentOut(delay: Int, duration: Int) = Unit
    }
}
