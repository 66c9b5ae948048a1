/*
 * Writes a new value into the first of four text field states, then sends the callback one
 * OnFieldChanged intent that holds all four current values.
 */
package app.address7

import androidx.compose.runtime.MutableState
import app.address6.AddressIntent

class FirstFieldChangeHandler(
    val callback: (AddressIntent) -> Unit,
    val firstField: MutableState<String>,
    val secondField: MutableState<String>,
    val thirdField: MutableState<String>,
    val fourthField: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        firstField.value = p1
        // The intent is built after the write, so it carries the new first value.
        val intent = AddressIntent.OnFieldChanged(
           firstField.value,
            secondField.value,
            thirdField.value,
            fourthField.value
        )
        callback(intent)
    }

}
