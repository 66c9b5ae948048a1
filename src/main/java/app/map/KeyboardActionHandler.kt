/*
 * Wraps keyboard behaviour in function objects. One hides the software keyboard when a controller
 * exists. The other runs an action and ignores the text it receives.
 */
package app.map

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController

class KeyboardActionHandler internal constructor(
    private val kbController: SoftwareKeyboardController?,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(kbActionScope: KeyboardActionScope) {
        kbController?.hide()
    }

}

// Runs the action whatever text it receives.
class TextIgnoringAction internal constructor(
    private val action: () -> Unit,
) : (String) -> Unit {
    override fun invoke(text: String) {
        action()
    }
}
