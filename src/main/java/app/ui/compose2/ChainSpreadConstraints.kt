/*
 * Constrains an element to span the full parent width and to sit vertically between the bottom of
 * one reference and the top of another, then stretches it to fill exactly that space.
 */
package app.ui.compose2

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ChainSpreadConstraints(
    private val startAnchor: ConstrainedLayoutReference,
    private val endAnchor: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override operator fun invoke(constraint: ConstrainScope) {
        val anchor = constraint.start
        constraint.parent.apply {
            val farLeft = start
            anchor.linkTo(farLeft)
            constraint.top.linkTo(startAnchor.bottom)
            val right = end
            constraint.end.linkTo(right)
            constraint.bottom.linkTo(endAnchor.top)
            // Both sizes fill the linked span, so the element's height follows the gap between the
            // two anchors.
            constraint.height = Dimension.fillToConstraints
            constraint.width = Dimension.fillToConstraints
        }
    }
}
