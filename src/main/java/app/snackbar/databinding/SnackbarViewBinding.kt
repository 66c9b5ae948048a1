/*
 * Binds the four children of the snackbar layout to typed fields. bind looks each view up by id,
 * in order, and returns a binding only when all four are found.
 */
package app.snackbar.databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.ui.R

/** View binding of snackbar_view: the coloured container, its icon, the message and the action. */
class SnackbarViewBinding(
    private val rootView: View,
    val container: LinearLayout,
    val icon: ImageView,
    val text: TextView,
    val action: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun bind(rootView: View): SnackbarViewBinding {
            // id is reassigned before each lookup, so on failure it still holds the id of the view
            // that was missing. For example, a layout without R.id.text fails naming text, not
            // container.
            var id = R.id.container
            val container = ViewBindings.findChildViewById<LinearLayout>(rootView, id)
            if (container != null) {
                id = R.id.icon
                val icon = ViewBindings.findChildViewById<ImageView>(rootView, id)
                if (icon != null) {
                    id = R.id.text
                    val text = ViewBindings.findChildViewById<TextView>(rootView, id)
                    if (text != null) {
                        id = R.id.action
                        val action = ViewBindings.findChildViewById<TextView>(rootView, id)
                        if (action != null) return SnackbarViewBinding(rootView, container, icon, text, action)
                    }
                }
            }
            // Reached as soon as any lookup returns null. Lookups after the missing view are not
            // tried, and the message names that view's resource.
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
        }
    }
}
