/*
 * Builds the primer screen from string resources and turns every button and navigation tap into a
 * NotificationPrimerViewEvent. The content composable takes only an event lambda, not the view
 * model, and NotificationPrimerScreen just forwards that lambda to onEvent.
 */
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

@Composable
fun NotificationPrimerContent(onEvent: (event: NotificationPrimerViewEvent) -> Unit) {
    // The mapping is: the primary button sends OnAllowClicked, the secondary sends
    // OnNotNowClicked, skip sends OnSkipClicked and back sends OnBackClicked. The testId strings
    // tag the two buttons.
    PrimerScreen.render(
        state = PrimerState(
            title = stringResource(R.string.feature_notification_primer_title),
            subtitle = AnnotatedString(stringResource(R.string.feature_notification_primer_description)),
            primaryButton = PrimerButtonState(
                text = stringResource(R.string.feature_notification_primer_primary_cta_label),
                testId = "enableNotifications",
                onClick = { onEvent(NotificationPrimerViewEvent.OnAllowClicked) },
            ),
            secondaryButton = PrimerButtonState(
                text = stringResource(R.string.feature_notification_primer_secondary_cta_label),
                testId = "notNow",
                onClick = { onEvent(NotificationPrimerViewEvent.OnNotNowClicked) },
            ),
            backgroundImageResId = R.drawable.il_notifications,
            onSkipClick = { onEvent(NotificationPrimerViewEvent.OnSkipClicked) },
            onBackClick = { onEvent(NotificationPrimerViewEvent.OnBackClicked) },
            background = PrimerBackground.Blue,
        ),
    )
}
