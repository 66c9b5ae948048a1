/*
 * Pins a constrained element to its parent's start, end and bottom edges, leaving its top and its
 * size unconstrained here.
 */
package app.ui.compose2

import androidx.constraintlayout.compose.ConstrainScope

object AnchorConstraints : (ConstrainScope) -> Unit {
    override operator fun invoke(constraints: ConstrainScope) {
        val ref = constraints.start
        with(constraints.parent) {
            ref.linkTo(start)
            constraints.end.linkTo(end)
            constraints.bottom.linkTo(bottom)
        }
    }
}
