/*
 * Builds the cancel-order screen and a contact-support button. CancelOrderContent shows a title, a
 * description, the reason list and two actions. The caller owns all selection state in the reasons
 * list, and the screen reports every pick through onCancellationReasonSelected. The cancel button
 * is enabled only when some reason is selected. Cancel and abort both re-report the selected
 * reasons before calling their own callback. CancellationReasonList draws the reasons and tags
 * each click with its position.
 */
package cancelorder.ui

import androidx.compose.foundation.layout.Arrangement
import kotlinx.collections.immutable.ImmutableList
import app.agecheck.AppColors
import app.agecheck.TextStyles
import androidx.compose.material3.Text
import androidx.compose.ui.text.style.TextAlign
import ui.button.Button
import ui.button.ButtonSelectionState
import ui.button.ButtonState
import ui.button.ButtonStyle
import ui.button.CompactButtonStyle
import ui.button.ButtonSelection
import com.pickery.app.R
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * The caller's modifier goes to the button, not to the surrounding Column. Width or padding passed
 * in therefore shapes only the button, while the prompt text always fills the column width.
 */
@Composable
fun ContactSupportButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column {
        Text(
            text = stringResource(R.string.cancel_order_screen_alternative_how_to_contact_support),
            modifier = Modifier.fillMaxWidth().padding(bottom = 12.dp),
            color = AppColors.secondaryText,
            textAlign = TextAlign.Center,
            style = TextStyles.sectionTitle,
        )
        Button(
            state = ButtonState(
                label = stringResource(R.string.button_contact_support),
                type = CompactButtonStyle.Tonal,
            ),
            modifier = modifier.fillMaxWidth(),
            onClick = onClick,
        )
    }
}

/**
 * Holds no state of its own. Selection lives in the reasons list, and each change is only reported
 * upward, so the screen shows whatever the caller passes back.
 */
@Composable
internal fun CancelOrderContent(
    reasons: ImmutableList<ButtonSelectionState>,
    onCancellationReasonSelected: (ButtonSelectionState, index: Int) -> Unit,
    onCancelOrder: (ButtonSelectionState) -> Unit,
    onAbort: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.padding(20.dp),
    ) {
        Text(
            text = stringResource(R.string.cancel_order_screen_title),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = TextStyles.caption,
        )
        Spacer(modifier = Modifier.height(52.dp))
        Text(
            text = stringResource(R.string.cancel_order_screen__description),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = TextStyles.footnote,
        )
        // The wrapper is remembered per callback, so the list gets the same lambda instance across
        // recompositions while onCancellationReasonSelected is unchanged.
        CancellationReasonList(
            reasons,
            remember(onCancellationReasonSelected) {
                { reason: ButtonSelectionState, index: Int -> onCancellationReasonSelected(reason, index) }
            },
        )
        // This is recomputed on every recomposition. With an empty list or no selected entry, the
        // cancel button stays disabled.
        val isOptionSelected = reasons.any { it.isSelected }
        Button(
            state = ButtonState.destructive(
                label = stringResource(R.string.cancel_order_screen_button_cancel_order),
                enabled = isOptionSelected,
            ),
            modifier = Modifier.fillMaxWidth(),
            onClick = remember(reasons, onCancellationReasonSelected, onCancelOrder) {
                {
                    // Walks every reason in list order and acts on each selected one. It first
                    // reports the reason with its index, then passes it to onCancelOrder. If
                    // nothing is selected, neither callback runs.
                    reasons.forEachIndexed { index, reason ->
                        if (reason.isSelected) {
                            onCancellationReasonSelected(reason, index)
                            onCancelOrder(reason)
                        }
                    }
                }
            },
        )
        Spacer(modifier = Modifier.height(12.dp))
        Button(
            state = ButtonState(
                label = stringResource(R.string.button_abort),
                type = ButtonStyle.Text,
            ),
            modifier = Modifier.fillMaxWidth(),
            onClick = remember(reasons, onCancellationReasonSelected, onAbort) {
                {
                    // Re-reports each selected reason with its index before aborting. For example,
                    // with only the second entry selected, the caller receives (reason, 1) and
                    // then onAbort.
                    reasons.forEachIndexed { index, reason ->
                        if (reason.isSelected) {
                            onCancellationReasonSelected(reason, index)
                        }
                    }
                    // Runs after the loop and whatever the selection, so aborting works even when
                    // no reason was chosen.
                    onAbort()
                }
            },
        )
    }
}

/**
 * Draws one ButtonSelection per reason in list order, spaced 16dp apart. A click reports that
 * entry together with its position in the list.
 */
@Composable
fun CancellationReasonList(
    reasons: ImmutableList<ButtonSelectionState>,
    onCancellationReasonSelected: (ButtonSelectionState, index: Int) -> Unit,
) {
    Column(
        modifier = Modifier.padding(horizontal = 4.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        reasons.forEachIndexed { i, reason ->
            ButtonSelection(
                state = reason,
                onUserClick = remember(onCancellationReasonSelected, reason, i) {
                    { onCancellationReasonSelected(reason, i) }
                },
            )
        }
    }
}
