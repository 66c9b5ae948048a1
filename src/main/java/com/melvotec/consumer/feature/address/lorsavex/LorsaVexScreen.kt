/*
 * Renders the location primer and, when the view model's state asks for it, a dialog that points
 * the user to system settings. State is collected from uiState, so the screen recomposes on every
 * change. Every primer tap and every dialog action becomes a PrimerEvent passed to the view
 * model's onEvent.
 */
package com.melvotec.consumer.feature.address.lorsavex

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import app.ui2.ButtonClickEvent
import app.ui2.MdqState
import com.melvotec.consumer.feature.address.R
import app.ui2.ObserveDialogState
import primer.PrimerBackground
import primer.PrimerButtonState
import primer.PrimerScreen
import primer.PrimerState

@Composable
internal fun LorsaVexScreen(viewModel: LorsaVexViewModel) {
    val state = viewModel.uiState.collectAsState().value
    PrimerContent(onEvent = viewModel::onEvent)
    // The dialog is composed only while isSettingsDialogShown is true, which is why isVisible is
    // always passed as true.
    if (state.isSettingsDialogShown) {
        // Only a primary button click maps to OnEnableInSettingsClick. The secondary button and
        // any other action are treated as a dismiss.
        ObserveDialogState(
            dialogState = MdqState(
                tag = "location_permission",
                isVisible = true,
                title = stringResource(R.string.address_confirmation_dialog_paired_title),
                message = stringResource(R.string.address_confirmation_dialog_paired_description),
                primaryButtonText = stringResource(R.string.primer_paired_dialog_permission_go_to_settings),
                style = MdqState.Style.Default,
                iconRes = R.drawable.ic_check_mark,
                secondaryButtonText = stringResource(R.string.cancel),
            ),
            onAction = { action ->
                viewModel.onEvent(
                    if (action is ButtonClickEvent.PrimaryButtonClick) PrimerEvent.OnEnableInSettingsClick
                    else PrimerEvent.OnEnableInSettingsDialogDismiss
                )
            },
        )
    }
}

/**
 * Holds no state of its own: it builds the primer from string and drawable resources and reports
 * each tap, including back and skip, as its own event.
 */
@Suppress("LongMethod")
@Composable
private fun PrimerContent(onEvent: (PrimerEvent) -> Unit) {
    PrimerScreen.render(
        state = PrimerState(
            title = stringResource(R.string.location_primer_title),
            subtitle = AnnotatedString(stringResource(R.string.location_primer_description_xx)),
            primaryButton = PrimerButtonState(
                text = stringResource(R.string.location_primer_primary_button_text),
                testId = "shareLocation",
                onClick = { onEvent(PrimerEvent.OnShareMyLocationClick) },
            ),
            tonalButton = PrimerButtonState(
                text = stringResource(R.string.location_primer_tonal_button_text),
                testId = "enterManually",
                onClick = { onEvent(PrimerEvent.OnEnterManuallyClick) },
            ),
            background = PrimerBackground.Pink,
            backgroundImageResId = R.drawable.location_primer_illustration,
            onBackClick = { onEvent(PrimerEvent.OnBackClick) },
            onSkipClick = { onEvent(PrimerEvent.OnSkipClick) },
        ),
        modifier = Modifier,
    )
}
