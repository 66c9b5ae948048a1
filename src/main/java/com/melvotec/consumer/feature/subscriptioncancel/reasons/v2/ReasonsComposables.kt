/*
 * Builds the subscription cancel-reasons screen in Compose. ReasonsHost reads the view model's
 * state flow and turns each screen callback into a ReasonsEvent passed to viewModel.onEvent.
 * ReasonsScreen places a back toolbar above a loading overlay that wraps ReasonsLoadingBox, which
 * receives the full state and the remaining callbacks. ReasonOption is a separate pair of buttons
 * driven by its own flags.
 */
package com.melvotec.consumer.feature.subscriptioncancel.reasons.v2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ui.button.Button
import ui.button.ButtonState
import ui.button.CompactButtonStyle
import subscriptioncancel.reasons.retention.SubscriptionCancelReasonsV2ViewState
import subscriptioncancel.reasons.retention.ReasonsLoadingBox
import app.layout2.LoadingOverlay
import androidx.compose.material.MaterialTheme
import app.ui2.BackToolbar

/**
 * Two stacked full-width buttons: a primary one, disabled while [isEnabled] is set,
 * and a tonal one, enabled only when [isSelected] is set and [isEnabled] is not.
 */
@Composable
fun ReasonOption(
    label: String,
    subtitle: String,
    isSelected: Boolean,
    isEnabled: Boolean,
    onClick: () -> Unit,
    onSubClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Side padding comes after fillMaxWidth, so on a 360dp-wide parent each button is 328dp wide.
    // There is 24dp above and below the buttons and 12dp between them.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(vertical = 24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Button(
            state = ButtonState.primary(
                label = label,
                enabled = !isEnabled
            ),
            modifier = Modifier
                .fillMaxWidth(),
            onClick = onClick
        )
        // Example: with isSelected true and isEnabled false, both buttons are enabled; with
        // isEnabled true, both are disabled whatever isSelected is.
        Button(
            state = ButtonState(
                label = subtitle,
                type = CompactButtonStyle.Tonal,
                isEnabled = isSelected && !isEnabled
            ),
            modifier = Modifier
                .fillMaxWidth(),
            onClick = onSubClick
        )
    }

}

/**
 * Composable representing the whole screen.
 */
@Composable
fun ReasonsScreen(
    state: SubscriptionCancelReasonsV2ViewState,
    onBackClick: () -> Unit,
    onReasonSelected: (String) -> Unit,
    onInputChanged: (String) -> Unit,
    onKeepClick: () -> Unit,
    onCancelClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // systemBarsPadding keeps the toolbar and content clear of the status and navigation bars,
    // which the activity draws under after enableEdgeToEdge.
    Column(
        modifier = modifier
            .fillMaxSize()
            .systemBarsPadding()
    ) {
        BackToolbar(
            title = null,
            onBackClick = onBackClick
        )
        // Only isLoading goes to the overlay, while the content inside it gets the whole state.
        LoadingOverlay(
            isLoading = state.isLoading,
        ) {
            ReasonsLoadingBox(
                state = state,
                onReasonSelected = onReasonSelected,
                onInputChanged = onInputChanged,
                onKeepClick = onKeepClick,
                onCancelClick = onCancelClick
            )

        }

    }

}

/**
 * Stateful entry point that collects the view model state and forwards user events to it.
 */
@Composable
fun ReasonsHost(viewModel: CancelReasonsViewModel, modifier: Modifier = Modifier) {
    // Collection pauses while the lifecycle is below STARTED, and each new state value recomposes
    // the screen.
    val state by viewModel.state.collectAsStateWithLifecycle()
    MaterialTheme {
        // Keep and cancel clicks map to OnKeepPrimeClick and OnCancelMembershipClick, and selected
        // ids and typed text are wrapped unchanged.
        ReasonsScreen(
            state = state,
            onBackClick = { viewModel.onEvent(ReasonsEvent.OnBackClick) },
            onReasonSelected = { viewModel.onEvent(ReasonsEvent.OnReasonSelected(it)) },
            onInputChanged = { viewModel.onEvent(ReasonsEvent.OnOtherInputChanged(it)) },
            onKeepClick = { viewModel.onEvent(ReasonsEvent.OnKeepPrimeClick) },
            onCancelClick = { viewModel.onEvent(ReasonsEvent.OnCancelMembershipClick) }
        )
    }
}
