/*
 * Builds the consent primer from a policy URL and an event callback: string resources, a blue
 * background and an image fill a PrimerState, and each button's click sends its
 * PrivacySettingsPrimerEvent through the callback. The view-model wrapper reads the URL from the
 * collected UI state and hands events to PrimerEventForwarder.
 */
package com.melvotec.consumer.feature.consent.primer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import consent.primer.support.PrimerEventForwarder
import primer.PrimerBackground
import primer.PrimerButtonState
import primer.PrimerScreen
import primer.PrimerState
import ui.consent.privacyPolicyText

@Composable
internal fun PrivacySettingsPrimerScreen(
    policyUrl: String,
    onEvent: (PrivacySettingsPrimerEvent) -> Unit
) {
    // Only the subtitle depends on policyUrl; the title, labels, fixed testId values and
    // background stay the same on every call.
    PrimerScreen.render(
        state = PrimerState(
            title = stringResource(R.string.contentConsentPrimerTitle2),
            subtitle = privacyPolicyText(policyUrl),
            primaryButton = PrimerButtonState(
                text = stringResource(R.string.contentConsentPrimerAllowAllCTA),
                testId = "acceptAll",
                onClick = { onEvent(PrivacySettingsPrimerEvent.OnAllowAllClicked) }
            ),
            tonalButton = PrimerButtonState(
                text = stringResource(R.string.contentConsentPrimerCustomizeCTA2),
                testId = "manage",
                onClick = { onEvent(PrivacySettingsPrimerEvent.OnManageClicked) }
            ),
            background = PrimerBackground.Blue,
            backgroundImageResId = R.drawable.additional_consent_primer_image
        ),
        modifier = Modifier
    )
}

@Composable
internal fun PrivacySettingsPrimerViewModelScreen(viewModel: ConsentPrimerViewModel) {
    // collectAsState recomposes this function whenever uiState emits, so a new privacyUrl redraws
    // the subtitle.
    val state by viewModel.uiState.collectAsState()
    PrivacySettingsPrimerScreen(policyUrl = state.privacyUrl, onEvent = PrimerEventForwarder(viewModel))
}
