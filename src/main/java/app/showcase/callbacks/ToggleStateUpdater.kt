/*
 * Stores a new boolean in flagState and also copies it into the enabled field of the toggle UI
 * state, leaving the other fields unchanged.
 */
package app.showcase.callbacks

import androidx.compose.runtime.MutableState
import toggle.ToggleUiState

internal class ToggleStateUpdater(
    private val flagState: MutableState<Boolean>,
    private val valueState: MutableState<ToggleUiState>
) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        flagState.value = value
        val current = valueState.value
        val new = current.copy(
            enabled = value
        )
        valueState.value = new
    }
}
