/*
 * Holds the keyboard options TextField uses by default, on top of KeyboardOptions.Default:
 * sentence capitalization, autocorrect on, the plain text keyboard, and Next as the IME action.
 */
package app.textfield

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType

object DefaultTextFieldStyle {
    
    val keyboardOptions = KeyboardOptions.Default.copy(
        capitalization = KeyboardCapitalization.Sentences,
        autoCorrectEnabled = true,
        keyboardType = KeyboardType.Text,
        imeAction = ImeAction.Next,
    )
}
