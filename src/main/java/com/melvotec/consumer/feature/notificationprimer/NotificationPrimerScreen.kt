package com.melvotec.consumer.feature.notificationprimer

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import primer.PrimerButtonState
import primer.PrimerBackground
import primer.PrimerScreen
import primer.PrimerState

@Composable
fun NotificationPrimerScreen(viewModel: NotificationPrimerViewModel) {
    NotificationPrimerContent { event -> viewModel.onEvent(event) }
}

/**
 * Takes only a callback, so rendering depends on no view model.
 */
@Composable
fun NotificationPrimerContent(onEvent: (event: NotificationPrimerViewEvent) -> Unit) {
    // Skip and Not now both record the reminder time and go home. Back only goes back and leaves
    // the reminder time alone. Allow stays on this screen until the permission result arrives.
    PrimerScreen.render(
        state = PrimerState(
            title = stringResource(R.string.feature_notification_primer_title),
            description = AnnotatedString(stringResource(R.string.feature_notification_primer_description)),
            primaryCtaState = PrimerButtonState(
                label = stringResource(R.string.feature_notification_primer_primary_cta_label),
                tag = "enableNotifications",
                onClick = { onEvent(NotificationPrimerViewEvent.OnAllowClicked) },
            ),
            secondaryCtaState = PrimerButtonState(
                label = stringResource(R.string.feature_notification_primer_secondary_cta_label),
                tag = "notNow",
                onClick = { onEvent(NotificationPrimerViewEvent.OnNotNowClicked) },
            ),
            illustration = R.drawable.il_notifications,
            onSkip = { onEvent(NotificationPrimerViewEvent.OnSkipClicked) },
            onBack = { onEvent(NotificationPrimerViewEvent.OnBackClicked) },
            backgroundColor = PrimerBackground.Blue,
        ),
    )
}
