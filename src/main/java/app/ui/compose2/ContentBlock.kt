/*
 * Builds the report-image screen inside a ConstraintLayout scope with three references: a back
 * button pinned to the start edge, an item list stretched between them, and a footer pinned to the
 * end edge. Click callbacks are remembered function objects keyed on onEvent, so recomposition
 * reuses them while the handler stays the same.
 */
package app.ui.compose2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.R
import app.agecheck.AppColors
import app.helpcenter.state.HelpCenterImagesViewState
import app.support.events.ReportImageEvent

class ContentBlock(
    private val state: MutableState<Unit>,
    private val constraints: ConstraintLayoutScope,
    private val content: () -> Unit,
    private val onEvent: (ReportImageEvent) -> Unit,
    private val item: HelpCenterImagesViewState,
) {
    @Composable()
    fun Content() {
        state.value = Unit
        // Clears references from earlier passes so that createRefs below starts from a fresh set
        // on every composition.
        constraints.reset()
        val (backButton, list, footer) = constraints.createRefs()
        BackButton(
            with(constraints) { Modifier.constrainAs(backButton, EdgeConstraintStart) },
            remember(onEvent) { DispatchAction(onEvent) }
        )
        val listModifier = with(constraints) {
            // Rebuilt only when either reference changes; the list spans from the back button's
            // end to the footer's start.
            Modifier.constrainAs(list, remember(backButton, footer) { SpreadConstraintStart(backButton, footer) })
        }
            .background(AppColors.surface)
            .padding(horizontal = 16.dp)
        ItemList(item, listModifier, onEvent)
        Column(
            modifier = with(constraints) { Modifier.constrainAs(footer, EdgeConstraintTop) }
                .background(AppColors.surface)
                .padding(16.dp)
                .fillMaxWidth()
        ) {
            val order = item.order
            if (order != null) {
                // Reports filed for the currently selected reason
                val list = order.reportGroups.byReasonId[order.selection.id]?.reports ?: emptyList()
                // The footer button is shown only when the selected reason has at least one
                // report.
                if (!list.isNullOrEmpty()) {
                    ScreenBodyContent(
                        Label.of(stringResource(R.string.label)),
                        Modifier.fillMaxWidth(),
                        remember(onEvent) { DispatchClose(onEvent) }
                    )
                }
            }
        }
    }
}
