/*
 * Keyboard action callback that hides the software keyboard, if there is one, then hands the text
 * captured at construction to onDone.
 */
package app.textfield

class KeyboardActionsLambda(
    private val focusManager: androidx.compose.ui.platform.SoftwareKeyboardController?,
    private val onDone: (String) -> Unit,
    private val value: String
) : (androidx.compose.foundation.text.KeyboardActionScope) -> Unit {
    override fun invoke(scope: androidx.compose.foundation.text.KeyboardActionScope) {
        focusManager?.hide()
        onDone(value)
    }
}
