package app.ui.extensions

import android.view.View
import android.view.ViewTreeObserver

/**
 * Requests focus for this view. requestFocus() alone does not guarantee that the view
 * is focused while its window has no focus, so [BannerSelectedEvent] is posted only once
 * the window has focus and the view is actually focused.
 */
fun View.requestFocusWhenReady() {
    // request focus immediately
    requestFocus()
    // decorView is this view itself, not the window's decor view.
    val decorView = this
    // The event is posted to the view only if the view holds focus at this moment.
    if (decorView.hasWindowFocus()) {
        // the window already has focus => act right away
        if (decorView.isFocused) post(BannerSelectedEvent(decorView))
    } else {
        // wait until the window gains focus, then check if the view has focus
        decorView.viewTreeObserver.addOnWindowFocusChangeListener(object :
            ViewTreeObserver.OnWindowFocusChangeListener {
            // A focus loss leaves the listener registered, so it keeps waiting for the next gain.
            override fun onWindowFocusChanged(hasFocus: Boolean) {
                // only need to check once
                if (hasFocus) {
                    // check if we have focus
                    if (decorView.isFocused) post(BannerSelectedEvent(decorView))

                    // remove the listener, otherwise every window focus change is reported
                    decorView.viewTreeObserver.removeOnWindowFocusChangeListener(this)
                }
            }
        })
    }
}
