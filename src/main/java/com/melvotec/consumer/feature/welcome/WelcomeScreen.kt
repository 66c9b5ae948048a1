/*
 * Describes the welcome screen as one PrimerState: a title, a subtitle, three buttons, a pink
 * background and an image. It then passes that state to PrimerScreen.render. Each button click
 * sends a single WelcomeEvent to onEvent. WelcomeRoute supplies that callback as a
 * WelcomeEventHandler around the view model.
 */
package com.melvotec.consumer.feature.welcome

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import primer.PrimerBackground
import primer.PrimerButtonState
import primer.PrimerScreen
import primer.PrimerState
import welcome.WelcomeEventHandler
import welcome.WelcomeViewModel

@Composable
internal fun WelcomeScreen(
    onEvent: (WelcomeEvent) -> Unit,
) {
    // The state is rebuilt on every recomposition. Each onClick lambda is remembered with onEvent
    // as its key, so the same instance is reused until onEvent changes.
    val state = PrimerState(
        title = stringResource(R.string.feature_welcome_welcome_title),
        subtitle = AnnotatedString(stringResource(R.string.feature_welcome_welcome_subtitle)),
        primaryButton = PrimerButtonState(
            text = stringResource(R.string.feature_welcome_welcome_get_started_button_label),
            testId = "getStarted",
            onClick = remember(onEvent) { { onEvent(WelcomeEvent.OnGetStartedClick) } },
        ),
        tonalButton = PrimerButtonState(
            text = stringResource(R.string.feature_welcome_welcome_login_button_label),
            testId = "login",
            onClick = remember(onEvent) { { onEvent(WelcomeEvent.OnLogInClick) } },
        ),
        textButton = PrimerButtonState(
            text = stringResource(R.string.feature_welcome_welcome_browse_as_guest_button_label),
            testId = "browseAsGuest",
            onClick = remember(onEvent) { { onEvent(WelcomeEvent.OnBrowseAsGuestClick) } },
        ),
        background = PrimerBackground.Pink,
        backgroundImageResId = R.drawable.feature_welcome_background,
    )

    PrimerScreen.render(state, Modifier)
}

@Composable
internal fun WelcomeRoute(
    viewModel: WelcomeViewModel,
) {
    WelcomeScreen(
        onEvent = remember(viewModel) {
            // Remembered per view model, so recomposition keeps one handler. A new handler would
            // also force the remembered click lambdas in WelcomeScreen to be recreated.
            WelcomeEventHandler(
                viewModel = viewModel
            )
        }
    )
}
