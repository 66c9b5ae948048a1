/*
 * Binds the horizontal info block. bind looks up the title label under the given view and wraps
 * both, and getRoot returns that same view.
 */
package productboxbinding

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.pickery.app.R

/** View binding of horizontal_info_component: the title. */
class HorizontalInfoBinding(
    private val rootView: View,
    val labelTitle: AppCompatTextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /** Looks up the child views of [view], naming a missing one. */
        @JvmStatic
        fun bind(view: View): HorizontalInfoBinding {
            // This is a local helper for each lookup. It searches the children of view for the id,
            // and on null it throws with the id's resource name, so the crash names the missing
            // view instead of failing later.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // The title is the only child looked up, so a layout without label_title makes bind
            // throw.
            return HorizontalInfoBinding(
                view,
                find(R.id.label_title),
            )
        }
    }
}
