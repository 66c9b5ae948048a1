/*
 * Each call inverts the boolean state, then sets constraints.d to true.
 */
package app.delivery4

import androidx.compose.runtime.MutableState

internal class ToggleAction(
    private val state: MutableState<Boolean>,
    private val constraints: A1.p_2,
) : () -> Unit {
    override fun invoke() {
        state.value = !state.value
        constraints.d = true
    }
}
