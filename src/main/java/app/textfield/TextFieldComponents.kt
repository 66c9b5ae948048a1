/*
 * TextField wraps TextFieldContent in TextFieldTheme inside a Column and may add a supporting line
 * below it, colored by the validation state. A single remembered MutableInteractionSource is both
 * handed to the inner field and observed for focus. Focus changes therefore recompose TextField
 * and change the border that TextFieldContent draws. ClickableIcon is a separate icon button whose
 * content is always the clear icon.
 */
package app.textfield

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import theme.BodyTextStyle
import theme.CaptionTextStyle
import theme.ErrorColor
import theme.HelperTextColor
import theme.HelperTextStyle
import theme.LabelColor
import theme.PrimaryColor
import theme.SuccessColor

/**
 * Provides the text field colors and typography to [content]
 */
@Composable
fun TextFieldTheme(content: @Composable () -> Unit) {
    // Only subtitle1 and caption are replaced, both recolored to LabelColor; every other text
    // style is inherited from the enclosing MaterialTheme.
    val typography = MaterialTheme.typography.copy(
        subtitle1 = BodyTextStyle.copy(color = LabelColor),
        caption = CaptionTextStyle.copy(color = LabelColor),
    )
    // Primary is the only color replaced, so the wrapped content still sees the enclosing theme's
    // other colors.
    MaterialTheme(
        colors = MaterialTheme.colors.copy(primary = PrimaryColor),
        typography = typography,
        content = content
    )
}

/**
 * Main TextField component
 */
@Composable
fun TextField(
    value: String,
    label: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    validationState: ValidationState = ValidationState.None,
    supportingText: String? = null,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    singleLine: Boolean = false,
    height: Float = 54f,
    keyboardOptions: KeyboardOptions = DefaultTextFieldStyle.keyboardOptions,
    keyboardActions: KeyboardActions = KeyboardActions(),
    visualTransformation: VisualTransformation = VisualTransformation.None,
    contentType: ContentType? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
) {
    // Remembered so the same source survives recomposition; creating it inline would give the
    // field a fresh source, and a lost focus history, each time.
    val interactionSource = remember { MutableInteractionSource() }
    // Read inside TextFieldContent to pick the border width and color; the field reports focus
    // through the same source passed below.
    val focusedState = interactionSource.collectIsFocusedAsState()
    
    Column(modifier = modifier) {
        TextFieldTheme {
            // A new TextFieldContent is built on every recomposition, and the trailing () calls
            // its composable invoke at once.
            TextFieldContent(
                height = height,
                contentType = contentType,
                validationState = validationState,
                enabled = enabled,
                value = value,
                onValueChange = onValueChange,
                readOnly = readOnly,
                leadingIcon = leadingIcon,
                trailingIcon = trailingIcon,
                visualTransformation = visualTransformation,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                singleLine = singleLine,
                focusedState = focusedState,
                label = label,
                interactionSource = interactionSource
            )()
        }
        // The supporting text sits outside TextFieldTheme, so it uses the caller's theme, with
        // HelperTextStyle recolored by validation state and inset 16 dp from the start.
        if (supportingText != null) {
            Text(
                text = supportingText,
                modifier = Modifier.padding(start = 16.dp, top = 6.dp),
                style = HelperTextStyle.copy(
                    color = when (validationState) {
                        // Exhaustive over the sealed ValidationState, so adding a state fails
                        // compilation until it gets a color here.
                        ValidationState.Invalid -> ErrorColor
                        ValidationState.Valid -> SuccessColor
                        ValidationState.None -> HelperTextColor
                    }
                )
            )
        }
    }
}

/**
 * Clickable icon wrapper
 */
@Composable
fun ClickableIcon(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The content is always the clear icon, whatever the caller wants; onClick is forwarded on
    // each click.
    IconButton(
        onClick = { onClick() },
        modifier = modifier,
        content = DefaultIcons.icon
    )
}
