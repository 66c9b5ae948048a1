/*
 * Links all four edges of the item to its parent, so it is centered both horizontally and
 * vertically.
 */
package app.delivery4

import androidx.constraintlayout.compose.ConstrainScope

internal object HorizontalConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) {
        with(constraints) {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
        }
    }
}
