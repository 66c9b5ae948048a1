/*
 * Links top, end and bottom to the parent but not start, so the item is end-aligned and vertically
 * centered.
 */
package app.delivery4

import androidx.constraintlayout.compose.ConstrainScope

internal object VerticalConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) {
        with(constraints) {
            top.linkTo(parent.top)
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
        }
    }
}
