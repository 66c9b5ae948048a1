/*
 * TextView helpers that set a color from a resource and show text only when it is non-empty.
 */
package app.ui.extensions

import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

fun setTextColorRes(textView: TextView, @ColorRes colorRes: Int) {
    textView.setTextColor(ContextCompat.getColor(textView.context, colorRes))
}

/**
 * This extension compiles to the same JVM signature as the function above, so it needs its own JVM
 * name.
 */
@JvmName("setTextColorResOn")
fun TextView.setTextColorRes(@ColorRes colorRes: Int) = setTextColorRes(this, colorRes)

fun TextView.setTextOrHide(text: String?) {
    // For null or empty text the view is set to GONE and its old text is kept.
    if (text.isNullOrEmpty()) {
        this.visibility = View.GONE
    } else {
        this.visibility = View.VISIBLE
        this.text = text
    }
}
