/*
 * Reusable constraint block that ties a composable to its parent's start, top and end edges,
 * leaving the bottom unconstrained.
 */
package app.ui.compose2

import androidx.constraintlayout.compose.ConstrainScope

object CenterConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        val parent = scope.parent
        scope.start.linkTo(parent.start)
        scope.top.linkTo(parent.top)
        scope.end.linkTo(parent.end)
    }
}
