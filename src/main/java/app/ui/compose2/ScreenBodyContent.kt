/*
 * Fills a ConstraintLayout scope with the report-reason screen. A top bar sits at the header
 * reference, and a reason list is constrained between header and footer. The footer box shows a
 * done button only when the order carries a selected reason. Events from the bar, the list and the
 * button all go out through onEvent.
 */
package app.ui.compose2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.R
import app.help.ui.HelpTopBar
import app.helpcenter.state.HelpCenterReasonsViewState
import app.support.events.ReportReasonEvent
import ui.button.Button
import ui.button.ButtonState
import app.agecheck.AppColors

@Composable
fun ScreenBodyContent(
    expanded: MutableState<Unit>,
    constraintSet: ConstraintLayoutScope,
    onToggle: () -> Unit,
    onEvent: (ReportReasonEvent) -> Unit,
    panelState: HelpCenterReasonsViewState
) {
    // Writing the tracker makes the measure policy pick up this content pass.
    expanded.value = Unit
    // Resetting first lets createRefs start from a cleared scope on every recomposition, so the
    // three references are built afresh each pass.
    constraintSet.reset()
    with(constraintSet) {
        val (header, list, footer) = createRefs()
        // BackClick is remembered per onEvent, so a new handler is made only when the callback
        // changes.
        HelpTopBar(
            Modifier.constrainAs(header, remember { HeaderConstraints }),
            remember(onEvent) { BackClick(onEvent) }
        )
        val surfaceColor = AppColors.background
        val spacing = 16.dp
        // ListConstraints is remembered, keyed on the header and footer references, so a new
        // instance is made only when either reference changes.
        ReasonList(
            panelState,
            Modifier.constrainAs(list, remember(header, footer) { ListConstraints(header, footer) })
                .background(surfaceColor, RectangleShape)
                .padding(horizontal = spacing),
            onEvent
        )
        Box(
            Modifier.constrainAs(footer, remember { FooterConstraints })
                .background(surfaceColor, RectangleShape)
                .padding(spacing)
                .fillMaxWidth()
        ) {
            val order = panelState.order
            val selection = order?.selection
            val reason = selection?.reason
            val state = reason
            // The button appears only when order, selection and reason are all non-null. Otherwise
            // the footer box is still drawn with its background and padding, but it stays empty.
            if (state != null) {
                val label = stringResource(R.string.action_done)
                Button(
                    state = ButtonState.primary(label),
                    modifier = Modifier.fillMaxWidth(),
                    onClick = remember(onEvent) { DoneClick(onEvent) }
                )
            }
        }
    }
}
