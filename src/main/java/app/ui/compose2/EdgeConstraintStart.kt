/*
 * Pins a composable to the parent's start edge, centred vertically by linking both top and bottom.
 */
package app.ui.compose2

import androidx.constraintlayout.compose.ConstrainScope

object EdgeConstraintStart : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.start.linkTo(scope.parent.start)
        scope.bottom.linkTo(scope.parent.bottom)
    }
}
