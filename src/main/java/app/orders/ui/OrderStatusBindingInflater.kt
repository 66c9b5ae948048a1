package app.orders.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.compose.ui.platform.ComposeView
import app.ui.scroll.ScrollLayoutBinding
import app.view.root.ViewFinder

object OrderStatusBindingInflater {

    val INFLATE: (inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean) -> ScrollLayoutBinding =
        ::inflate
    
    private fun inflate(
        inflater: LayoutInflater,
        group: ViewGroup?,
        attachToRoot: Boolean,
    ): ScrollLayoutBinding {
        // Passing group supplies layout params, but attaching happens below, only when requested.
        val root: View = inflater.inflate(2131558456, group, false)
        if (attachToRoot) {
            // When attachToRoot is true, group must be non-null.
            group!!.addView(root)
        }
        // viewId holds the id currently being looked up, so the error names the first missing view.
        var viewId: Int = 2131362195
        val layout: FrameLayout? = ViewFinder.findChildView(2131362195, root) as FrameLayout?
        if (layout != null) {
            viewId = 2131362669
            val view1: ComposeView? = ViewFinder.findChildView(2131362669, root) as ComposeView?
            if (view1 != null) {
                viewId = 2131362711
                val view2: ComposeView? = ViewFinder.findChildView(2131362711, root) as ComposeView?
                if (view2 != null) {
                    viewId = 2131362834
                    val view3: ScrollView? = ViewFinder.findChildView(2131362834, root) as ScrollView?
                    if (view3 != null) {
                        viewId = 2131362853
                        // Only checked for presence; the binding does not keep this view.
                        val view4: ComposeView? = ViewFinder.findChildView(2131362853, root) as ComposeView?
                        if (view4 != null) {
                            // The root must be a LinearLayout; any other root type throws
                            // ClassCastException.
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
        // Reached when a required child is absent. Lookups stop at the first miss.
        val resourceName: String = root.getResources().getResourceName(viewId)
        throw NullPointerException(("Missing required view with ID: ".plus(resourceName)))
    }
}
