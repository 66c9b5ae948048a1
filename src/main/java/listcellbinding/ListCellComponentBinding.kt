package listcellbinding

import android.view.View
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.textview.MaterialTextView
import com.pickery.app.R

/** View binding of list_cell_component: the title and the body. */
class ListCellComponentBinding(
    private val rootView: View,
    val listCellTitle: MaterialTextView,
    val listCellBody: MaterialTextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /** Looks up the child views of [view], naming a missing one. */
        @JvmStatic
        fun bind(view: View): ListCellComponentBinding {
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return ListCellComponentBinding(view, find(R.id.list_cell_title), find(R.id.list_cell_body))
        }
    }
}
