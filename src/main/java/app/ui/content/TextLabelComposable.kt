/*
 * Shows the text as-is; the ColumnScope receiver only limits where it can be called.
 */
package app.ui.content

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun ColumnScope.TextLabelComposable(
    text: String,
) {
    Text(text)
}
