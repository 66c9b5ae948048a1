/*
 * Draws the outlined field at a fixed height and full width, with a 4 dp rounded border chosen
 * from focus, validation and enabled state, plus autofill content-type semantics. The Material
 * field's own outline is transparent in every state, so the Modifier border is the only visible
 * outline. Focus arrives as State from TextField's shared interaction source, so reading it here
 * recomposes this code when focus changes.
 */
package app.textfield

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import theme.BodyTextStyle
import theme.BorderColor
import theme.BorderDisabledColor
import theme.BorderFocusedColor
import theme.ErrorColor
import theme.FieldBackgroundColor
import theme.FieldBackgroundDisabledColor
import theme.SuccessColor
import theme.TextColor

/**
 * Plain holder of one TextField call's parameters; it keeps no state of its own and is rebuilt by
 * TextField on each recomposition.
 */
class TextFieldContent(
    private val height: Float,
    private val contentType: androidx.compose.ui.autofill.ContentType?,
    private val validationState: ValidationState,
    private val enabled: Boolean,
    private val value: String,
    private val onValueChange: (String) -> Unit,
    private val readOnly: Boolean,
    private val leadingIcon: (@Composable () -> Unit)?,
    private val trailingIcon: (@Composable () -> Unit)?,
    private val visualTransformation: androidx.compose.ui.text.input.VisualTransformation,
    private val keyboardOptions: androidx.compose.foundation.text.KeyboardOptions,
    private val keyboardActions: androidx.compose.foundation.text.KeyboardActions,
    private val singleLine: Boolean,
    private val focusedState: androidx.compose.runtime.State<Boolean>,
    private val label: String,
    private val interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource
) {
    /**
     * A composable invoke lets the holder be called like a function; its body runs in the caller's
     * composition.
     */
    @Composable
    operator fun invoke() {
        val textStyle = BodyTextStyle.copy(color = TextColor)
        // The Float height becomes dp, so the default 54f gives 54.dp; the semantics block is
        // remembered per contentType and is rebuilt only when that changes.
        val semanticsModifier = Modifier
            .fillMaxWidth()
            .height(height.dp)
            .semantics(
                mergeDescendants = false,
                properties = remember(contentType) { ModifierSemanticsLambda(contentType) }
            )
        
        // The outline is drawn by this border; the field's own outline stays transparent
        val borderWidth = if (!focusedState.value && validationState == ValidationState.None) 1.dp else 1.5.dp
        // Branch order sets precedence: validation beats enabled and focus, so a disabled Invalid
        // field draws ErrorColor and a focused Valid one draws SuccessColor. Width is 1 dp only
        // when the field is unfocused and ValidationState.None; an unfocused Invalid field, for
        // example, gets a 1.5 dp ErrorColor border.
        val borderColor = when {
            validationState == ValidationState.Invalid -> ErrorColor
            validationState == ValidationState.Valid -> SuccessColor
            !enabled -> BorderDisabledColor
            !focusedState.value -> BorderColor
            else -> BorderFocusedColor
        }
        // The border uses the same 4 dp corner radius as the field shape below, so the drawn
        // outline follows the field's background corners.
        val layoutModifier = semanticsModifier.border(borderWidth, borderColor, RoundedCornerShape(4.dp))
        val shape = RoundedCornerShape(4.dp)
        // Border colors are transparent in the focused, unfocused, disabled and error states, so
        // Material's outline never shows beside the custom border; the background switches to the
        // disabled color when enabled is false.
        val colors = TextFieldDefaults.outlinedTextFieldColors(
            textColor = TextColor,
            backgroundColor = if (enabled) FieldBackgroundColor else FieldBackgroundDisabledColor,
            cursorColor = TextColor,
            focusedBorderColor = Color.Transparent,
            unfocusedBorderColor = Color.Transparent,
            disabledBorderColor = Color.Transparent,
            errorBorderColor = Color.Transparent,
        )
        
        // interactionSource is the one TextField observes, so focus gained here updates
        // focusedState; the label text takes its style from TextFieldTheme.
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = layoutModifier,
            enabled = enabled,
            readOnly = readOnly,
            textStyle = textStyle,
            label = { Text(text = label) },
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            interactionSource = interactionSource,
            shape = shape,
            colors = colors
        )
    }
}
