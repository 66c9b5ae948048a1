/*
 * Flips the boolean state and marks the inline constraint set dirty, so its constraints are
 * applied again on the next measure.
 */
package app.ui.compose2

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class ToggleExpandAction(
    private val expanded: MutableState<Boolean>,
    private val state: ConstraintSetForInlineDsl
) : () -> Unit {
    override operator fun invoke() {
        val current = expanded.value
        expanded.value = !current
        state.knownDirty = true
    }
}
