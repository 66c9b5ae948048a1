/*
 * Places a composable lambda in a top-start Box and invokes it directly, passing the scaffold
 * content and the current composer.
 */
package app.ui.content

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun ScaffoldComposable(content: ComposableLambda, scaffold: ScaffoldContent) {
    Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
        // The lambda is called by hand, so the composer is passed explicitly instead of through
        // normal composable call syntax.
        content(scaffold, currentComposer, 6)
    }
}
