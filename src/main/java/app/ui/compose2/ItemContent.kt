/*
 * Draws the header item of the help center list from a HelpCenterMainViewState. It shows a back
 * button, then either a closeable global-issue banner plus the order card when an order is
 * present, or the title banner and subtitle when it is not. Every tap becomes a HelpCenterEvent
 * passed to onAction.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.agecheck.TextStyles
import androidx.compose.material.Text
import app.compose2.OrderCard
import app.help.ui.BackButton
import app.helpcenter.state.HelpCenterMainViewState
import app.support.events.HelpCenterEvent

class ItemContent(
    private val model: HelpCenterMainViewState,
    private val onAction: (HelpCenterEvent) -> Unit
) : (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        val title = model.title
        val subtitle = model.subtitle
        val order = model.order
        // Keeps one back-click lambda across recompositions and rebuilds it only when onAction
        // changes.
        val rowRes1 = remember(onAction) {
            { onAction(HelpCenterEvent.BackClicked) }
        }
        BackButton(
            onClick = rowRes1,
        )

        // With an order present, the title and subtitle are skipped even if they are set.
        if (order != null) {
            ErrorBanner(
                message = stringResource(R.string.help_center_global_issue_banner),
                closeable = true,
            ) {
                onAction(HelpCenterEvent.ErrorDismissed)
            }
        } else {
            if (title != null) {
                // This banner cannot be closed, so its dismiss handler is left empty.
                ErrorBanner(
                    message = title,
                    closeable = false,
                ) {}
            }
            if (subtitle != null) {
                Text(
                    subtitle,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    style = TextStyles.heading
                )
            }
        }


        // The card is test-tagged with the order's id, and its click reports the order that the
        // card passes back.
        order?.let {
            OrderCard(
                it,
                modifier = Modifier
                    .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 16.dp)
                    .testTag(it.id),
            ) { order, _ ->
                onAction(HelpCenterEvent.OrderClicked(order))
            }
        }
    }
}
