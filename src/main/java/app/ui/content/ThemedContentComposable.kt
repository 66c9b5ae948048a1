/*
 * Wraps ContentHost in a top-start Box and passes along the lambda named modifier, which is
 * composable content rather than a Modifier.
 */
package app.ui.content

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.base.ContentHost

@Composable
fun ThemedContentComposable(
    modifier: @Composable () -> Unit
) {
    Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
        ContentHost(modifier)
    }
}
