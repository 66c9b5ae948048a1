/*
 * Draws the cancellation-reasons screen from a view state and sends user actions out through five
 * callbacks, keeping no state of its own beyond remembered click lambdas. A full-size column puts
 * a weighted, scrolling list above a fixed bottom action row. The list shows the title, the
 * subtitle, one selection button per reason, an input field when the selected reason needs one,
 * and a closing spacer.
 */
package subscriptioncancel.reasons.retention

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.agecheck.AppColors
import app.agecheck.TextStyles
import com.melvotec.consumer.feature.subscriptioncancel.reasons.v2.ReasonOption
import ui.button.ButtonSelection
import ui.button.ButtonSelectionState

@Composable
public fun ReasonsLoadingBox(
    state: SubscriptionCancelReasonsV2ViewState,
    onReasonSelected: (String) -> Unit,
    onInputChanged: (String) -> Unit,
    onKeepClick: () -> Unit,
    onCancelClick: () -> Unit
) {
    Column(modifier = Modifier.fillMaxSize()) {
        // Weight 1f gives the list all the height left after the bottom row, so that row stays on
        // screen. Reason ids serve as item keys, and Compose requires them to be unique.
        LazyColumn(modifier = Modifier.weight(1f), contentPadding = PaddingValues(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(
            12.dp), content = {
            item {
                RetentionTitleItem(state)(this)
            }
            item {
                RetentionSubtitleItem(state)(this)
            }
            items(state.reasons, key = { it.id }) { reason ->
                val isSelected = reason.id == state.selectedReasonId
                // The selected reason gets a custom selected style, and every other reason uses
                // the regular factory style with only its label.
                val buttonSelectionState = if (isSelected) ButtonSelectionState(
                    label = reason.label,
                    textStyle = TextStyles.smallLabel.copy(color = AppColors.selectedTextColor),
                    backgroundColor = AppColors.selectedBackgroundColor,
                    iconOrImageContainer = 2,
                    isSelected = true,
                    isIconVisible = false,
                ) else ButtonSelectionState.Factory.regular(
                    label = reason.label,
                )
                // Keying remember on the callback and the reason keeps the same click lambda
                // across recompositions until either of them changes.
                val onClick = remember(onReasonSelected, reason) { { onReasonSelected(reason.id) } }
                ButtonSelection(state = buttonSelectionState, onUserClick = onClick)
            }
            // The input field is shown only when the first reason with the selected id asks for it
            state.reasons.find { it.id == state.selectedReasonId }?.takeIf { it.requiresInput }?.let {
                // No input item is added when nothing is selected or when the selected id matches
                // no reason.
                item { ReasonInputItem(state, onInputChanged)(this) }
            }
            item {
                // With 12dp item spacing, this leaves 20dp below the last content item.
                Spacer(modifier = Modifier.height(8.dp))
            }
        })
        ReasonOption(
            label = state.keepCtaLabel,
            subtitle = state.cancelCtaLabel,
            isSelected = state.isCancelEnabled,
            isEnabled = state.isCancelling,
            onClick = onKeepClick,
            onSubClick = onCancelClick
        )
    }
}
