/*
 * Uppercases each text change, stores it in textState, and then passes that same uppercased value
 * to onValueChange.
 */
package app.ui.callbacks2

import androidx.compose.runtime.MutableState

class UppercaseTextChange(
    private val textState: MutableState<String>,
    private val onValueChange: (String) -> Unit
): (String) -> Unit {

    override fun invoke(newValue: String) {
        val upper = newValue.uppercase()
        textState.value = upper
        onValueChange(upper)
    }
}
