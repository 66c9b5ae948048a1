package app.ui.compose2

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.R
import app.agecheck.AppColors
import app.helpcenter.state.HelpCenterReasonsViewState
import app.support.events.ReportReasonEvent
import app.util.collections.HelpCenterEventViewModel
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

@Composable()
fun renderBanner(
    state: HelpCenterReasonsViewState,
    modifier: Modifier,
    onEvent: (ReportReasonEvent) -> Unit
) {
    // With no order, the selector still renders, with an empty reason list and an empty title.
    val reasons = state.order?.reasonList?.values?.toImmutableList() ?: persistentListOf()
    val selectedTitle = state.order?.selection?.reason?.title ?: ""
    ReasonSelector(
        reasons,
        modifier,
        selectedTitle,
        { ReasonHeader(state, onEvent) },
        { reason -> onEvent(ReportReasonEvent.ReportReasonSelect(reason)) }
    )
}

@Composable()
fun renderViewModel(
    viewModel: HelpCenterEventViewModel,
    modifier: Modifier,
    onEvent: (ReportReasonEvent) -> Unit
) {
    // Recomposes on every uiState emission and passes the latest value down.
    val collectAsState = viewModel.uiState.collectAsState().value
    renderState(collectAsState, modifier, onEvent)
}

@Composable()
fun renderState(state: HelpCenterReasonsViewState, modifier: Modifier, onEvent: (ReportReasonEvent) -> Unit)
{
    // The Unit key runs Load once on entering composition, not on recomposition, and keeps the
    // onEvent from that first run.
    LaunchedEffect(Unit) {
        onEvent(ReportReasonEvent.ReportReasonLoad)
    }
    // System back sends the close event while this is composed.
    BackHandler {
        onEvent(ReportReasonEvent.ReportReasonCloseReport)
    }
    ConstraintLayout(modifier = modifier) {
        val (backButton, banner, footer) = createRefs()
        BackButton(
            Modifier.constrainAs(backButton, EdgeConstraintEnd),
            remember(onEvent) { DispatchDefault(onEvent) }
        )
        // The banner fills the space between the back button and the footer and takes the parent's
        // full height.
        renderBanner(
            state,
            Modifier.constrainAs(banner, remember(backButton, footer) { SpreadConstraintBottom(backButton, footer) })
                .background(AppColors.surface)
                .padding(horizontal = 16.dp),
            onEvent
        )
        Column(
            modifier = Modifier.constrainAs(footer, EdgeConstraintBottom)
                .background(AppColors.surface)
                .padding(16.dp)
                .fillMaxWidth()
        ) {
            // Unlike the image screen, this footer button always shows.
            ScreenBodyContent(
                Label.of(stringResource(R.string.save_and_report)),
                Modifier.fillMaxWidth(),
                remember(onEvent) { DispatchNavigation(onEvent) }
            )
        }
    }
}
