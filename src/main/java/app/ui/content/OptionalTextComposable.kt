/*
 * Shows the state's text only when it holds a non-whitespace character, so empty or blank strings
 * render nothing.
 */
package app.ui.content

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
fun OptionalTextComposable(textState: MutableState<String>) {
    if (textState.value.isNotBlank()) {
        Text(textState.value)
    }
}
