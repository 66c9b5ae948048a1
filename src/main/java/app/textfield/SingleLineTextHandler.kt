/*
 * Adapts a TextFieldValue callback to plain strings by removing every newline and passing on only
 * the text, not the selection.
 */
package app.textfield

class SingleLineTextHandler(
    private val previousValue: String,
    private val onValueChange: (String) -> Unit
) : (androidx.compose.ui.text.input.TextFieldValue) -> Unit {
    override fun invoke(it: androidx.compose.ui.text.input.TextFieldValue) {
        val newValue = it.annotatedString
        val containsNewline = newValue.text.contains("\n")
        val singleLineText = newValue.text.replace("\n", "")
        
        // A newline alone forces a call: with previous "ab" and typed "ab\n", the stripped "ab"
        // equals previous, but onValueChange("ab") still runs.
        if (singleLineText != previousValue || containsNewline) {
            onValueChange(singleLineText)
        }
    }
}
