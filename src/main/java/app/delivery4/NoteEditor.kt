/*
 * Stateless composable for a delivery note. It shows a title, a fixed-height text field and a
 * message underneath, stacked in a full-width column. The field always displays the note argument,
 * so typed text appears only after the caller updates note in response to onNoteChange.
 */
package app.delivery4

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.agecheck.AppColors
import app.agecheck.TextStyles

/**
 * NoteEditor - メモ編集UI
 */
@Composable
internal fun NoteEditor(
    note: String,
    modifier: Modifier = Modifier,
    onNoteChange: (String) -> Unit
) {
    // The caller's modifier is applied to the column, and the column always fills the available
    // width on top of it.
    Column(modifier = modifier.fillMaxWidth()) {
        Text(
            text = stringResource(R.string.delivery_note_title),
            style = TextStyles.footnote
        )
        // The field is 72 dp tall, with 16 dp of space above and 4 dp below. Its container is
        // transparent whether focused, unfocused or disabled.
        TextField(
            value = note,
            onValueChange = { onNoteChange(it) },
            modifier = Modifier
                .padding(top = 16.dp, bottom = 4.dp)
                .height(72.dp)
                .fillMaxWidth(),
            textStyle = TextStyles.sectionTitle,
            placeholder = {
                Text(text = stringResource(R.string.delivery_note_placeholder))
            },
            shape = RoundedCornerShape(8.dp),
            colors = TextFieldDefaults.colors(
                disabledTextColor = AppColors.noteDisabledText,
                focusedContainerColor = Color.Transparent,
                unfocusedContainerColor = Color.Transparent,
                disabledContainerColor = Color.Transparent,
                cursorColor = AppColors.noteCursor
            )
        )
        Text(
            text = stringResource(R.string.delivery_note_message),
            style = TextStyles.heading
        )
    }
}
