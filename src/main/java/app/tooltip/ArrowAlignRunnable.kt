/*
 * Repositions the tooltip arrow after layout, once the popup window has a position on screen.
 * Unless the align mode is fixed, it compares the popup's screen location with the anchor's
 * visible rect and flips the stored arrow side when the popup sits on the other side of the
 * anchor. It then mirrors START and END for RTL, rotates and places the arrow against the matching
 * body edge, and finally applies arrow visibility.
 */
package app.tooltip

import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import androidx.core.view.ViewCompat

/**
 * [ArrowAlignRunnable] used for updating the arrow position of the [Balloon].
 */
internal class ArrowAlignRunnable(
    private val balloon: Balloon,
    private val anchorView: View,
    private val arrowView: ImageView
) : Runnable {

    override fun run() {

        balloon.builder.run {
            // Flipping writes the shared arrowSide rather than a local copy, so the new side
            // persists after this run.
            if (arrowAlignMode != ArrowAlignMode.ALIGN_FIXED) {
                val anchorWindowRect = Rect()
                anchorView.getGlobalVisibleRect(anchorWindowRect)
                val location = intArrayOf(0, 0)
                balloon.bodyWindow.contentView.getLocationOnScreen(location)

                when {
                    // Example: if the popup top is at y 400 and the anchor bottom is at 450, the
                    // popup overlaps or sits above the anchor, so a TOP arrow becomes BOTTOM. At y
                    // 500 the side stays TOP.
                    arrowSide == ArrowSide.TOP && location[1] < anchorWindowRect.bottom -> {
                        arrowSide = ArrowSide.BOTTOM
                    }
                    arrowSide == ArrowSide.BOTTOM && location[1] > anchorWindowRect.top -> {
                        arrowSide = ArrowSide.TOP
                    }
                }

                when {
                    // The horizontal check works the same way on the x axis, comparing the popup's
                    // left edge with the anchor's right edge for START and with its left edge for
                    // END.
                    arrowSide == ArrowSide.START && location[0] < anchorWindowRect.right -> {
                        arrowSide = ArrowSide.END
                    }
                    arrowSide == ArrowSide.END && location[0] > anchorWindowRect.left -> {
                        arrowSide = ArrowSide.START
                    }
                }
                balloon.updateArrow()
            }
            balloon.binding.run {
                // This local shadows the stored side, so the RTL mirroring below affects only
                // placement and never the saved value.
                var arrowSide = arrowSide
                arrowSide = if (rtl) {
                    when (arrowSide) {
                        ArrowSide.START -> ArrowSide.END
                        ArrowSide.END -> ArrowSide.START
                        else -> arrowSide
                    }
                } else arrowSide

                when (arrowSide) {
                    ArrowSide.BOTTOM -> {
                        arrow.rotation = 180f
                        arrow.x = balloon.calculateArrowX(anchorView)
                        // Each case overlaps the arrow one pixel into the body edge. For BOTTOM, a
                        // body at y 100 with height 80 puts the arrow at y 179.
                        arrow.y = (body.y + body.height) - 1
                        ViewCompat.l0(arrow, 0f)
                        arrow.foreground = null
                    }
                    ArrowSide.TOP -> {
                        arrow.rotation = 0f
                        arrow.x = balloon.calculateArrowX(anchorView)
                        arrow.y = (body.y - getArrowHeight()) + 1
                        arrow.foreground = null
                    }
                    ArrowSide.START -> {
                        arrow.rotation = -90f
                        // Rotated sideways, the arrow is placed by its width rather than its
                        // height. For START with body x 50 and arrow width 12, x becomes 39.
                        arrow.x = (body.x - getArrowWidth()) + 1
                        arrow.y = balloon.calculateArrowY(anchorView)
                        arrow.foreground = null
                    }
                    ArrowSide.END -> {
                        arrow.rotation = 90f
                        arrow.x = (body.x + body.width) - 1
                        arrow.y = balloon.calculateArrowY(anchorView)
                        arrow.foreground = null
                    }
                }
            }
        }
        // Visibility is set on the view passed in, which is not necessarily binding.arrow.
        arrowView.visibility = when (balloon.builder.arrowVisible) {
            true -> View.VISIBLE
            false -> View.GONE
        }
    }
}
