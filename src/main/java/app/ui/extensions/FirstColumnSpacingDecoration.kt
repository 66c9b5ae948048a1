/*
 * Item decoration that gives every item a right gap and only the adapter's first item a left gap,
 * both sized from the small_margin dimension.
 */
package app.ui.extensions

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class FirstColumnSpacingDecoration(private val recyclerView: RecyclerView) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val offset = recyclerView.context.resources.getDimensionPixelSize(R.dimen.small_margin)

        if (this.recyclerView.getChildAdapterPosition(view) == 0) {
            outRect.left = offset
        }
        outRect.right = offset
    }
}
