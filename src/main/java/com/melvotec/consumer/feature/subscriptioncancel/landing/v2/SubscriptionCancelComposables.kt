/*
 * Draws the cancellation landing screen from the view model's state and turns taps into events.
 * SubscriptionCancelScreen collects the state flow and passes each new value to
 * SubscriptionCancelContent, which shows a back toolbar above a loading overlay wrapping the
 * cancellation content. Each of the three click lambdas sends one SubscriptionCancelEvent to the
 * view model, so these composables keep no state of their own. BenefitItem and BenefitsList draw
 * benefit rows as centered columns.
 */
package com.melvotec.consumer.feature.subscriptioncancel.landing.v2

import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.agecheck.TextStyles
import coil.compose.AsyncImage
import androidx.compose.material3.Scaffold
import androidx.compose.material.Text
import app.layout2.LoadingOverlay
import app.ui2.BackToolbar
import kotlinx.collections.immutable.ImmutableList
import subscription.cancel.BenefitItemState
import subscription.cancel.CancellationContent
import subscription.cancel.SubscriptionCancelV2ViewState

@Composable
fun BenefitItem(benefitState: BenefitItemState) {
    Column(modifier = Modifier.padding(10.dp), verticalArrangement = Arrangement.spacedBy(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        // The icon is optional. With a null iconUrl only the label is drawn, and the 16dp gap goes
        // away because spacing is placed only between children.
        benefitState.iconUrl?.let { iconUrl ->
            AsyncImage(model = iconUrl, contentDescription = null, modifier = Modifier.size(48.dp))
        }
        Text(text = benefitState.label, style = TextStyles.footnote, textAlign = TextAlign.Center)
    }
}

@Composable
fun BenefitsList(benefits: ImmutableList<BenefitItemState>) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Items appear in list order, 24dp apart. An empty list draws an empty full-width column.
        benefits.forEach {
            BenefitItem(benefitState = it)
        }
    }
}

@Composable
fun SubscriptionCancelContent(state: SubscriptionCancelV2ViewState, onBackClick: () -> Unit, onPrimaryClick: () -> Unit, onSecondaryClick: () -> Unit, modifier: Modifier) {
    // The Scaffold padding is dropped by the caller, so systemBarsPadding here keeps the toolbar
    // and content clear of the system bars that the activity draws edge to edge.
    Box(modifier = modifier.fillMaxSize().systemBarsPadding()) {
        Column(modifier = Modifier.fillMaxSize()) {
            BackToolbar(title = null, onBackClick = onBackClick)
            LoadingOverlay(
                isLoading = state.isLoading,
            ) {
                Column { CancellationContent(state, onPrimaryClick, onSecondaryClick) }
            }
        }
    }
}

@Composable
fun SubscriptionCancelScreen(viewModel: SubscriptionCancelViewModel) {
    // Each new value in the view model's state flow recomposes the screen with that value.
    val screenState = viewModel.state.collectAsState()
    Scaffold { _ ->
        SubscriptionCancelContent(
            state = screenState.value,
            onBackClick = { viewModel.onEvent(SubscriptionCancelEvent.OnBackClick) },
            onPrimaryClick = { viewModel.onEvent(SubscriptionCancelEvent.OnKeepPrimeClick) },
            onSecondaryClick = { viewModel.onEvent(SubscriptionCancelEvent.OnContinueCancellationClick) },
            modifier = Modifier,
        )
    }
}
