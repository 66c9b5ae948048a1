package app.textfield

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import modifiers.automationTag
import app.agecheck.AppColors
import app.agecheck.TextStyles

/**
 * Stateless search box: the caller owns the text and receives every edit, the clear tap and the
 * Search key through the three callbacks.
 */
@Composable
fun searchField(
    searchTextValue: String,
    onClear: () -> Unit,
    onImeAction: (String) -> Unit,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
) {
    // Remembered so the same requester stays attached to the field across recompositions.
    val focusRequester = remember { FocusRequester() }
    // Can be null when no software keyboard controller is available, hence the safe call when
    // hiding.
    val keyboardController = LocalSoftwareKeyboardController.current
    val searchFieldModifier = modifier
        .fillMaxWidth()
        .height(36.dp)
        .focusRequester(focusRequester)
        .background(AppColors.searchFieldBackground, RoundedCornerShape(8.dp))
        .automationTag("searchField")

    // The value is rebuilt from the string on every recomposition, so any selection is replaced by
    // a caret at the end. Callbacks fire only on text changes, not on cursor or selection moves.
    BasicTextField(
        // The cursor is always placed at the end of the current text
        value = TextFieldValue(searchTextValue, TextRange(searchTextValue.length)),
        onValueChange = {
            // Update text when changed
            if (it.text != searchTextValue) onValueChange(it.text)
        },
        modifier = searchFieldModifier,
        textStyle = TextStyles.body,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = {
            keyboardController?.hide()
            onImeAction(searchTextValue)
        }),
        singleLine = true,
        cursorBrush = SolidColor(AppColors.cursor),
        decorationBox = { innerTextField ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                Spacer(Modifier.width(6.dp))
                Image(painter = painterResource(2131231486), contentDescription = null)
                Spacer(Modifier.width(6.dp))
                // Weight 1 gives the text area all leftover width, which keeps the clear button at
                // the trailing edge.
                Box(Modifier.weight(1f)) {
                    // Placeholder while nothing has been typed
                    if (searchTextValue.isEmpty()) {
                        // Drawn before innerTextField in the same Box, so the field and its cursor
                        // sit on top of the placeholder.
                        Text(
                            text = stringResource(2131953528),
                            style = TextStyles.body.copy(color = AppColors.placeholder),
                        )
                    }
                    innerTextField()
                }
                Spacer(Modifier.width(6.dp))

                // The button is absent on empty text, so onClear can only fire while there is
                // something to clear.
                if (searchTextValue.isNotEmpty()) {
                    // Show clear button if there is text
                    IconButton(onClick = { onClear() }) {
                        Icon(imageVector = Icons.Filled.Clear, contentDescription = null)
                    }
                }
            }
        },
    )
}
