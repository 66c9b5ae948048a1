package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui2.BannerState.BannerAction

/**
 * A dismissible information message on the kit's [banner]: shown while [visible], with [icon]
 * (the banner's own information icon when null) and a close action that calls [onDismiss].
 */
@Composable
fun MessageBanner(
    message: String,
    onDismiss: () -> Unit,
    icon: Int?,
    visible: Boolean,
    modifier: Modifier = Modifier,
) {
    if (visible) {
        val state = BannerState.Information(headline = null, body = message, action = BannerAction.CLOSE, dismissible = true)
        banner(
            state = if (icon != null) state.copy(icon = icon) else state,
            modifier = modifier,
            onClick = onDismiss,
        )
    }
}
