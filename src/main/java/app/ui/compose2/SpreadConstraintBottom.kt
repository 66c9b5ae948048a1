/*
 * Constrains a composable to the parent's full height and to the horizontal span between
 * startRef's end and endRef's start.
 */
package app.ui.compose2

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class SpreadConstraintBottom(
    private val startRef : ConstrainedLayoutReference,
    private val endRef : ConstrainedLayoutReference
) : (ConstrainScope) -> Unit{
    override operator fun invoke(scope: ConstrainScope) {
            scope.top.linkTo(scope.parent.top)
            scope.start.linkTo(this.startRef.end)
            scope.bottom.linkTo(scope.parent.bottom)
            scope.end.linkTo(this.endRef.start)
            // fillToConstraints makes both dimensions stretch to the linked anchors; at the
            // default wrap size the element would sit centred between them.
            scope.height = Dimension.fillToConstraints
            scope.width = Dimension.fillToConstraints
        }
}
