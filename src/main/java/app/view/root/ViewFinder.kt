package app.view.root

import android.view.View
import androidx.viewbinding.ViewBindings

/**
 * Looks up a required child of an inflated layout, as a view binding's bind does: the view with
 * the id among the root's children (each searched through its own subtree), or null when the
 * layout lacks it.
 */
object ViewFinder {

    fun findChildView(id: Int, root: View): View? = ViewBindings.findChildViewById(root, id)

    fun findChildViewById(id: Int, root: View): View? = findChildView(id, root)
}
