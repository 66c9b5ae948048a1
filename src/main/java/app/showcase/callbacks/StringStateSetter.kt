/*
 * Writes each string it receives into the held text state, replacing the previous value.
 */
package app.showcase.callbacks

import androidx.compose.runtime.MutableState

internal class StringStateSetter(
    private val textState: MutableState<String>
) : (String) -> Unit {

    override fun invoke(value: String) {
        textState.value = value
    }
}
