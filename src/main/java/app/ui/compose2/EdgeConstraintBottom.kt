/*
 * Pins a composable to the parent's end edge, centred vertically by linking both top and bottom.
 */
package app.ui.compose2

import androidx.constraintlayout.compose.ConstrainScope

object EdgeConstraintBottom : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope)  {
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
        scope.end.linkTo(scope.parent.end)
    }
}
