package app.ui.extensions

import android.view.View
import android.view.inputmethod.InputMethodManager

/** Posted once [view] holds focus in a focused window: opens the soft keyboard for it. */
internal class BannerSelectedEvent(private val view: View) : Runnable {
    override fun run() {
        val inputMethodManager = view.context.getSystemService(InputMethodManager::class.java)
        inputMethodManager?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
