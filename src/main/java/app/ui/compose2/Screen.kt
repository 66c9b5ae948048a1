/*
 * Renders the report-reason screen as one column: a back button, the reasons list taking the
 * remaining height, and a footer with a save-and-report button. renderViewModel collects the view
 * model's uiState and passes each value to renderState. renderState sends Load once, routes both
 * system back and the back button to CloseReport, and delegates the list to renderBanner.
 * renderBanner shows the selected product's name, then one radio row per reason, and sends
 * SelectReason when a row or its radio is tapped.
 */
package app.ui.compose2

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.agecheck.AppColors
import app.agecheck.TextStyles
import app.help.ui.BackButton
import app.helpcenter.state.HelpCenterReasonsViewState
import app.support.events.ReportReasonEvent
import app.util.collections.HelpCenterEventViewModel
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import ui.button.Button
import ui.button.ButtonState

@Composable()
fun renderBanner(
    state: HelpCenterReasonsViewState,
    modifier: Modifier,
    onEvent: (ReportReasonEvent) -> Unit
) {
    // A null order or reason map gives an empty list, so no rows are drawn.
    val reasons = state.order?.reasonList?.values?.toImmutableList() ?: persistentListOf()
    // Rows are marked selected by comparing titles, not identity; with no selection this is the
    // empty string.
    val selectedTitle = state.order?.selection?.reason?.title ?: ""
    Column(modifier = modifier) {
        // The product being reported heads the reasons.
        state.order?.selection?.product?.let { product ->
            Text(text = product.name, modifier = Modifier.padding(vertical = 16.dp), style = TextStyles.heading)
        }
        // Each reason gets a clickable row followed by a divider.
        reasons.forEach { reason ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onEvent(ReportReasonEvent.SelectReason(reason)) }
                    .padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Sends the same event as tapping the row, so either target selects the reason.
                RadioButton(selected = reason.title == selectedTitle, onClick = { onEvent(ReportReasonEvent.SelectReason(reason)) })
                Text(text = reason.title, style = TextStyles.body, color = AppColors.textPrimary)
            }
            Divider(color = AppColors.divider)
        }
    }
}

@Composable()
fun renderViewModel(
    viewModel: HelpCenterEventViewModel,
    modifier: Modifier,
    onEvent: (ReportReasonEvent) -> Unit
) {
    // Reading the collected value here makes this composable recompose on every uiState emission.
    val collectAsState = viewModel.uiState.collectAsState().value
    renderState(collectAsState, modifier, onEvent)
}

@Composable()
fun renderState(state: HelpCenterReasonsViewState, modifier: Modifier, onEvent: (ReportReasonEvent) -> Unit)
{
    // Keyed on Unit, so Load is sent once per entry into composition, not on each recomposition.
    LaunchedEffect(Unit) {
        onEvent(ReportReasonEvent.Load)
    }
    // The system back gesture and the on-screen back button send the same CloseReport event.
    BackHandler {
        onEvent(ReportReasonEvent.CloseReport)
    }
    // Back button on top, the reasons between, the footer at the bottom.
    Column(modifier = modifier) {
        BackButton(onBack = { onEvent(ReportReasonEvent.CloseReport) })
        // weight(1f) gives the banner whatever height is left after the back button and footer are
        // measured.
        renderBanner(
            state,
            Modifier.weight(1f)
                .background(AppColors.surface)
                .padding(horizontal = 16.dp),
            onEvent
        )
        Column(
            modifier = Modifier
                .background(AppColors.surface)
                .padding(16.dp)
                .fillMaxWidth()
        ) {
            Button(
                state = ButtonState.primary(stringResource(R.string.save_and_report)),
                modifier = Modifier.fillMaxWidth(),
                onClick = { onEvent(ReportReasonEvent.SaveAndReportReason) }
            )
        }
    }
}
