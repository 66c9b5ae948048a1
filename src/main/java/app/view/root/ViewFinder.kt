package app.view.root

import android.view.View
import androidx.viewbinding.ViewBindings

/** Looks up a view binding's child views. */
object ViewFinder {
    /** The descendant of [root] with [id], or null when the layout has none. */
    @JvmStatic
    fun findChildView(id: Int, root: View): View? = ViewBindings.findChildViewById(root, id)
}
