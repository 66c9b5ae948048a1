package app.feedback

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController

/**
 * Keyboard action that hides the software keyboard, if one is available.
 */
class KeyboardHideAction(private val keyboardController: SoftwareKeyboardController?) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        // With no controller available, this does nothing and the keyboard stays shown.
        keyboardController?.hide()
    }
}
