/*
 * Shows a multi-line, fixed-height comment box that keeps its own editable state and reports each
 * edit as a plain string. The state is seeded from comment only on first composition and is
 * restored after configuration changes through TextFieldValue.Saver, so later changes to comment
 * do not reset it. Each edit goes to TextChangeHandler, which writes the new value back to that
 * state and then calls onCommentChanged. The Done key runs KeyboardActionHandler, which hides the
 * software keyboard.
 */
package app.map

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.agecheck.AppColors
import app.agecheck.TextStyles

@Composable
fun CommentField(
    comment: String,
    modifier: Modifier = Modifier,
    onCommentChanged: (String) -> Unit,
) {
    // Saving the whole TextFieldValue keeps the selection and cursor as well as the text.
    val commentStr = rememberSaveable(stateSaver = TextFieldValue.Saver) {
        mutableStateOf(TextFieldValue(text = comment))
    }
    val kbController = LocalSoftwareKeyboardController.current

    TextField(
        value = commentStr.value,
        onValueChange = remember(commentStr, onCommentChanged) { TextChangeHandler( commentStr, onCommentChanged) },
        modifier = modifier.height(72.dp).fillMaxWidth(1f),
        singleLine = false,
        textStyle = TextStyles.body,
        placeholder = commentPlaceholder,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(
            onDone = remember(kbController) { KeyboardActionHandler(kbController) }
        ),
        shape = RoundedCornerShape(8.dp),
        colors = TextFieldDefaults.textFieldColors(
            textColor = AppColors.textPrimary,
            disabledTextColor = AppColors.focusedIndicator,
            backgroundColor = AppColors.backgroundColor,
            cursorColor = AppColors.unfocusedIndicator,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent,
        )
    )
}
