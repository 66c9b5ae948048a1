/*
 * Shows a message box as a rounded surface in the app's surface colour, wrapped in
 * AnimatedVisibility so it animates in and out as state.visible changes. Drawing the state is
 * handed to MessageBoxContent, which gets the state and both click callbacks unchanged.
 */
package app.subscription.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.foundation.testTag
import app.agecheck.AppColors

/**
 * Message box that animates in and out with [MessageBoxState.visible]:
 * a rounded surface holding the box content.
 */
@Composable
fun MessageBox(
    state: MessageBoxState,
    onCtaClick: (MessageBoxState.Action) -> Unit,
    onCloseClick: () -> Unit,
    modifier: Modifier?,
) {
    AnimatedVisibility(visible = state.visible) {
        Surface(
            modifier = modifier.testTag("messageBoxRoot"),
            shape = RoundedCornerShape(8.dp),
            color = AppColors.surface,
        ) {
            MessageBoxContent(
                state = state,
                onCloseClick = onCloseClick,
                onCtaClick = onCtaClick,
            )
        }
    }
}
