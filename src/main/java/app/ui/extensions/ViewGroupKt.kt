/*
 * Sets a view group's foreground to the theme's selectableItemBackground drawable, and replaces
 * its side padding with values from dimension resources.
 */
package app.ui.extensions

import android.util.TypedValue
import android.view.ViewGroup
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat

fun ViewGroup.setSelectableForeground() {
    val value = TypedValue()
    context.theme.resolveAttribute(android.R.attr.selectableItemBackground, value, true)
    foreground = ContextCompat.getDrawable(context, value.resourceId)
}

fun ViewGroup.setPaddingDimens(@DimenRes paddingStart: Int, @DimenRes paddingEnd: Int) {
    // Int.MIN_VALUE keeps that side as it is. The values go to left and right, not to relative
    // start and end, and top and bottom stay unchanged.
    setPadding(
        if (paddingStart != Int.MIN_VALUE) resources.getDimensionPixelSize(paddingStart) else paddingLeft,
        paddingTop,
        if (paddingEnd != Int.MIN_VALUE) resources.getDimensionPixelSize(paddingEnd) else paddingRight,
        paddingBottom
    )
}
