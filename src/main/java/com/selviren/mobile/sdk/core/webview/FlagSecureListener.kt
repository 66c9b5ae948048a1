/*
 * Marks the hosting activity's window secure while a view is attached, and on detach clears that
 * mark only if the window was not secure before. The original secure bit is recorded on the first
 * attach and never reset, so later attach and detach cycles reuse that first value. When isDebug
 * is true, both callbacks do nothing.
 */
package com.selviren.mobile.sdk.core.webview

import android.view.View
import android.view.Window
import android.view.WindowManager.LayoutParams.FLAG_SECURE
import com.selviren.mobile.sdk.core.util.platform.getActivity

internal class FlagSecureListener(
    private val isDebug: Boolean
) : View.OnAttachStateChangeListener {

    private var savedFlags: Int? = null
    /**
     * Yields either 0 or FLAG_SECURE, since all other bits are masked away.
     */
    private fun Window.getSecureFlag() = (attributes.flags and FLAG_SECURE)

    override fun onViewAttachedToWindow(view: View) {
        view.getActivity()?.let { activity ->
            if (!isDebug) {
                val window = activity.window

                // Remember whether the window was already secure before this listener touched it
                if (savedFlags == null) {
                    this.savedFlags = window.getSecureFlag()
                }
                window?.addFlags(FLAG_SECURE)
                val currentFlags = window.attributes.flags
            }
        }
    }

    override fun onViewDetachedFromWindow(view: View) {
        view.getActivity()?.let { activity ->
            if (!isDebug) {
                val window = activity.window
                if ((savedFlags == null || savedFlags == 0) && window != null) {
                    window.clearFlags(FLAG_SECURE)
                }
            }
        }
    }
}
