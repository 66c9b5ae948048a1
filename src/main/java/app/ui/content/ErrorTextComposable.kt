/*
 * Shows the error's message; a null message throws NullPointerException.
 */
package app.ui.content

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun ErrorTextComposable(state: ErrorSource) {
    Text(state.error().message!!)
}
