package app.snackbar

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout

/**
 * The app's view-based snackbar: [Builder] makes a [SnackbarBar] showing the message in the
 * neutral info style at the bottom of the screen that holds the given view.
 */
object AppSnackbar {

    class Builder(private val view: View, private val message: String) {
        fun build(): SnackbarBar {
            val parent = findSuitableParent(view)
                ?: throw IllegalArgumentException("No suitable parent found from the given view.")
            val content = SnackbarView(parent.context)
            content.bindState(SnackbarMessage.InfoMessage(message))
            return SnackbarBar(parent, content)
        }
    }

    // The nearest CoordinatorLayout, else the window's content frame, else the outermost
    // FrameLayout on the way up.
    private fun findSuitableParent(view: View): ViewGroup? {
        var current: View? = view
        var fallback: ViewGroup? = null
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
