/*
 * Draws the reasons step: a header, a scrollable list of selectable reason buttons and a submit
 * button. ReasonsScreen collects the view model's state and turns each tap into a ReasonsEvent.
 * ReasonsList holds no state of its own; it only reads the state it is given and reports clicks. A
 * tap on a reason sends that reason, and submit sends state.selectedReason.
 */
package com.melvotec.consumer.feature.subscriptioncancel.reasons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.collectAsState
import app.agecheck.AppColors
import app.agecheck.TextStyles
import androidx.compose.ui.platform.testTag
import kk.SubscriptionCancelReasonsViewState
import ui.button.Button
import ui.button.ButtonState
import ui.button.ButtonSelectionState
import button.buttonSelection

@Composable
fun ReasonsScreen(viewModel: SubscriptionCancelReasonsViewModel) {
    // Recomposes whenever the view model publishes a new state.
    val state by viewModel.state.collectAsState()
    MaterialTheme {
        Scaffold { padding ->
            Box(modifier = Modifier.padding(padding)) {
                ReasonsList(
                    state = state,
                    onSelectionChanged = { viewModel.onEvent(ReasonsEvent.OnSelectionChanged(it)) },
                    onSubmit = { viewModel.onEvent(ReasonsEvent.OnSubmitClick(it)) }
                )
            }
        }
    }
}

@Composable
fun ReasonsList(
    state: SubscriptionCancelReasonsViewState,
    onSelectionChanged: (ButtonSelectionState) -> Unit,
    onSubmit: (ButtonSelectionState) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val header = stringResource(R.string.account_settings_cancel_subscription_reason_title)
        Text(
            modifier = Modifier.padding(16.dp),
            text = header,
            style = TextStyles.emphasis.copy(color = AppColors.primaryText)
        )
        LazyColumn(
            modifier = Modifier.weight(1f),
            contentPadding = PaddingValues(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Items are keyed by label, so labels must be unique, because LazyColumn rejects a
            // repeated key. The keys also keep each item's identity when a selection replaces the
            // list with new objects.
            items(state.reasons, key = { it.label }) { reason ->
                buttonSelection(
                    selectionState = reason,
                    onClick = {
                        onSelectionChanged(reason)
                    }
                )
            }
        }
        // The button is active only when state.submitEnabled is true.
        val submitState = ButtonState.primary(
            stringResource(R.string.account_settings_cancel_subscription_reason_cta),
            isActive = state.submitEnabled
        )
        Button(
            modifier = Modifier
                .testTag("submit")
                .fillMaxWidth()
                .padding(vertical = 16.dp, horizontal = 12.dp),
            state = submitState
        ) {
            // Requires selectedReason to be non-null when clicked; a null value throws
            // NullPointerException here.
            onSubmit(state.selectedReason!!)
        }
    }
}
