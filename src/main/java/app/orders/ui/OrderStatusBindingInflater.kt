/*
 * Inflates the order status layout and wraps its required child views in a ScrollLayoutBinding,
 * looking each one up by id in a fixed order. The root is added to the parent only when
 * attachToRoot is true. The first missing view stops the chain, and a NullPointerException names
 * that view's resource.
 */
package app.orders.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.compose.ui.platform.ComposeView
import app.R
import app.ui.scroll.ScrollLayoutBinding
import app.view.root.ViewFinder

object OrderStatusBindingInflater {

    /**
     * Exposes the private inflate as a function value with the inflater, parent and attachToRoot
     * signature.
     */
    val INFLATE: (inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean) -> ScrollLayoutBinding =
        ::inflate
    
    private fun inflate(
        inflater: LayoutInflater,
        group: ViewGroup?,
        attachToRoot: Boolean,
    ): ScrollLayoutBinding {
        // Inflating with attachToRoot false always yields the layout root itself, and attaching is
        // handled separately below.
        val root: View = inflater.inflate(R.layout.activity_order_status, group, false)
        if (attachToRoot) {
            // With attachToRoot true and a null group, the !! throws here.
            group!!.addView(root)
        }
        // viewId holds the id currently being looked up, so the error names the first missing view.
        var viewId: Int = R.id.order_status_loader
        val layout: FrameLayout? = ViewFinder.findChildView(R.id.order_status_loader, root) as FrameLayout?
        if (layout != null) {
            viewId = R.id.order_status_top
            val view1: ComposeView? = ViewFinder.findChildView(R.id.order_status_top, root) as ComposeView?
            if (view1 != null) {
                viewId = R.id.order_status_bottom
                val view2: ComposeView? = ViewFinder.findChildView(R.id.order_status_bottom, root) as ComposeView?
                if (view2 != null) {
                    viewId = R.id.order_status_scroll
                    val view3: ScrollView? = ViewFinder.findChildView(R.id.order_status_scroll, root) as ScrollView?
                    if (view3 != null) {
                        viewId = R.id.order_status_ads
                        // Only checked for presence; the binding does not keep this view.
                        val view4: ComposeView? = ViewFinder.findChildView(R.id.order_status_ads, root) as ComposeView?
                        if (view4 != null) {
                            // The cast requires the layout's root element to be a LinearLayout.
                            return ScrollLayoutBinding(
                                root as LinearLayout,
                                layout,
                                view1,
                                view2,
                                view3,
                            )
                        }
                    }
                }
            }
        }
        // For example, if order_status_top is absent, viewId still holds that id, so the message
        // names it.
        val resourceName: String = root.getResources().getResourceName(viewId)
        throw NullPointerException(("Missing required view with ID: ".plus(resourceName)))
    }
}
