/*
 * Wraps the feedback sections in a column for an AnimatedVisibility content slot, with a 24 dp gap
 * above them.
 */
package app.feedback

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The state and onEvent passed here are captured by the returned lambda and read each time it
 * composes.
 */
fun animatedSection(
    state: CustomerFeedbackViewState,
    onEvent: (FeedbackEvent) -> Unit,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    Column {
        Spacer(Modifier.height(24.dp))
        FeedbackSections(state, onEvent, null)
    }
}
