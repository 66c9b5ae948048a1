package ui.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The call-to-action of a swimlane: a button showing the state's label that hands its deeplink
 * to [onClick].
 */
@Composable
fun SwimlaneButton(
    state: DeeplinkButtonState,
    modifier: Modifier = Modifier,
    onClick: (String) -> Unit,
) {
    Button(
        state = state.state,
        modifier = modifier,
        onClick = { onClick(state.deeplink) },
    )
}
