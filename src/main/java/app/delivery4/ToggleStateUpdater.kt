/*
 * Copies the result of d() on each received value into the boolean state.
 */
package app.delivery4

import androidx.compose.runtime.MutableState

internal class ToggleStateUpdater(private val state: MutableState<Boolean>) :
    (g1.X0_2) -> Unit {
    override fun invoke(it: g1.X0_2) {
        state.value = it.d()
    }
}
