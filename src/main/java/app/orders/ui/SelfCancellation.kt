/*
 * Pairs the selectable cancellation reasons with the state of the self-cancellation dialog.
 */
package app.orders.ui

import kotlinx.collections.immutable.ImmutableList
import dialog.SelfCancellationDialogState
import ui.button.ButtonSelectionState

data class SelfCancellation(
	val reasons: ImmutableList<ButtonSelectionState>,
	val dialogState: SelfCancellationDialogState,
)
