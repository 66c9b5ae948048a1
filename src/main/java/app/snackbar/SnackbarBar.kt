package app.snackbar

import android.view.ViewGroup
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.ContentViewCallback

/**
 * The bottom bar that shows a [SnackbarView] over [parent] for the bar's duration (long unless
 * set), sliding in and out as Material's transient bars do.
 */
class SnackbarBar(parent: ViewGroup, val content: SnackbarView) :
    BaseTransientBottomBar<SnackbarBar>(parent, content, NoContentAnimation) {

    private object NoContentAnimation : ContentViewCallback {
        override fun animateContentIn(delay: Int, duration: Int) = Unit

        override fun animateContentOut(delay: Int, duration: Int) = Unit
    }
}
