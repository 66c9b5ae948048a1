/*
 * Shows the balloon at the anchor the first time the view attaches to a window, removing itself
 * first so that later attaches do nothing.
 */
package ui.attach

import android.view.View
import app.home.UnitOrBrazeUserProvider
import app.tooltip.Balloon

class ViewAttachListener constructor(private val view: View, private val callback: Balloon, listener: UnitOrBrazeUserProvider) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        view.removeOnAttachStateChangeListener(this)
        callback.showAtAnchor(v)
    }

    override fun onViewDetachedFromWindow(v: View) {
    }
}
