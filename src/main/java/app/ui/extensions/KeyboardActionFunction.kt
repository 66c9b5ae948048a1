/*
 * Returns a keyboard action that hides the software keyboard, doing nothing when no controller is
 * given.
 */
package app.ui.extensions

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController

fun hideSoftwareKeyboard(keyboardController: SoftwareKeyboardController?): KeyboardActionScope.() -> Unit = {
    keyboardController?.hide()
}
