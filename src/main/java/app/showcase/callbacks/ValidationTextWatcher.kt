/*
 * Watches a TextFieldComponent's text, maps it to a ValidationState, and then refreshes the
 * field's end icon and touch listener to match. Only onTextChanged does work; the before and after
 * hooks are empty.
 */
package app.showcase.callbacks

import android.text.Editable
import android.text.TextWatcher
import com.melvotec.consumer.commons.components.textfield.TextFieldComponent
import java.util.Locale
import app.touch.FunctionTouchListener
import textinput.ValidationState

class ValidationTextWatcher(private val textField: TextFieldComponent) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    // Typing "valid" or "invalid" switches the field's validation state.
    override fun onTextChanged(string: CharSequence?, start: Int, before: Int, count: Int) {
        // The whole text is lowercased with the default locale and compared exactly. So "VALID"
        // gives Valid, but "valid " with a trailing space gives Default.
        val validationState = when (string.toString().lowercase(Locale.getDefault())) {
            "valid" -> ValidationState.Valid
            "invalid" -> ValidationState.Invalid
            else -> ValidationState.Default
        }

        val isRounded = textField.isRounded
        // On non-rounded fields, icon and touch listener are recomputed only when the state changes.
        // There, edits that keep the same state leave them as they are.
        if (textField.state == validationState && !isRounded) return
        // The state is stored before the apply block because both when expressions below read the
        // new state.
        textField.state = validationState

        textField.apply {
            setCompoundDrawablesWithIntrinsicBounds(
                null, null,
                when {
                    state == ValidationState.Valid -> validIcon
                    state == ValidationState.Invalid -> invalidIcon
                    // The edit icon appears only on rounded fields, in Default, with non-empty
                    // text. Since onTextChanged sees the updated text, clearing the field removes
                    // the icon.
                    state == ValidationState.Default && isRounded && textField.text.toString().isNotEmpty() -> editIcon
                    else -> null
                },
                null
            )
            setOnTouchListener(
                when {
                    state == ValidationState.Default && isRounded && textField.text.toString().isNotEmpty() -> editAction
                    else -> null
                }?.let {
                    // When the edit case does not hold, null is passed, which removes any earlier
                    // touch listener.
                    FunctionTouchListener(it)
                }
            )
        }
    }

    override fun afterTextChanged(s: Editable?) = Unit
}
