/*
 * Inverts the stored boolean and sets knownDirty on the inline constraint set, forcing its
 * constraints to be reapplied at the next measure.
 */
package app.ui.compose2

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class ToggleStateAction(
    private val expanded: MutableState<Boolean>,
    private val state: ConstraintSetForInlineDsl
) : () -> Unit {
    override operator fun invoke() {
        val current = expanded.value
        expanded.value = !current
        state.knownDirty = true
    }
}
