/*
 * Writes a new value into the third text field state, then reports all four current values to the
 * callback as one OnFieldChanged intent.
 */
package app.address7

import androidx.compose.runtime.MutableState
import app.address6.AddressIntent

class ThirdFieldChangeHandler(
    val callback: (AddressIntent) -> Unit,
    val thirdField: MutableState<String>,
    val firstField: MutableState<String>,
    val secondField: MutableState<String>,
    val fourthField: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        thirdField.value = p1
        // The constructor takes the changed field first, but the intent lists the fields in
        // first-to-fourth order.
        val intent = AddressIntent.OnFieldChanged(
            firstField.value,
            secondField.value,
            thirdField.value,
            fourthField.value
        )
        callback(intent)
    }

}
