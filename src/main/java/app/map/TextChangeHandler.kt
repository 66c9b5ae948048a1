/*
 * Handles each field edit. It stores the full value in the shared state first, so the field shows
 * it, then passes only the text onward.
 */
package app.map

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

class TextChangeHandler internal constructor(
    private val comment1: MutableState<TextFieldValue> ,
    private val commentVal: (String) -> Unit,
    ) : (TextFieldValue) -> Unit {
    override fun invoke(textFieldValue: TextFieldValue) {
        comment1.value = textFieldValue
        val comment = textFieldValue.text
        commentVal(comment)
    }
}
