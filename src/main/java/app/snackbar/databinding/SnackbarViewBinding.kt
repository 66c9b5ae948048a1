package app.snackbar.databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import app.snackbar.R

/** View binding of snackbar_view (merged into the SnackbarView card): container, icon, message, action. */
class SnackbarViewBinding(
    private val rootView: View,
    val container: LinearLayout,
    val icon: ImageView,
    val text: TextView,
    val action: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View): SnackbarViewBinding = SnackbarViewBinding(
            rootView,
            ViewCompat.requireViewById<LinearLayout>(rootView, R.id.container),
            ViewCompat.requireViewById<ImageView>(rootView, R.id.icon),
            ViewCompat.requireViewById<TextView>(rootView, R.id.text),
            ViewCompat.requireViewById<TextView>(rootView, R.id.action),
        )
    }
}
