/*
 * Spaces a three-column grid: first-row items get a top margin, every item a bottom margin, and
 * edge columns a full outer margin with half margins inside, so neighbouring halves add up to one
 * margin.
 */
package app.ui.extensions

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Adds margin to RecyclerView grid items.
 */
class GridSpacingDecoration(private val recyclerView: RecyclerView) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val margin = recyclerView.context.resources.getDimensionPixelSize(R.dimen.small_margin)

        val position = parent.getChildLayoutPosition(view)
        // Positions 0 to 2 give quotient 0, so only the first row gets the top margin; position 3
        // gives 1.
        if (position / SPAN_COUNT < 1) {
            outRect.top = margin
        }

        val viewHolderPosition = this.recyclerView.getChildLayoutPosition(view)
        // Column index, e.g. position 5 gives 2, the right column.
        when (viewHolderPosition % SPAN_COUNT) {
            0 -> {
                outRect.left = margin
                outRect.right = margin / 2
            }

            2 -> {
                outRect.left = margin / 2
                outRect.right = margin
            }

            else -> {
                outRect.right = margin / 2
                outRect.left = margin / 2
            }
        }
        outRect.bottom = margin
    }

    private companion object {
        private const val SPAN_COUNT = 3
    }
}
