/*
 * Draws one selectable chip per entry of allChips, labelled from that entry's string resource and
 * marked selected when its key appears in selectedChips. invoke must run inside a FlowRow so the
 * chips flow in that row, though the scope itself is not used.
 */
package app.ui2

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import compose.lambdas.Chip
import compose.lambdas.ChipState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentMap

class ChipFlowRowContent(
    private val allChips: PersistentMap<String, Int>,
    private val selectedChips: ImmutableList<String>,
    private val onClick: (String, Boolean) -> Unit
) {
    @Composable
    operator fun invoke(scope: FlowRowScope) {
        allChips.forEach { (chip, resId) ->
            val isSelected = selectedChips.contains(chip)
            val chipState = ChipState.Factory.createPrimary(
                label = stringResource(resId),
                isSelected = isSelected,
            )

            Chip(
                state = chipState,
                onClick = remember(onClick, chip, isSelected) {
                    ToggleAction(chip, onClick, isSelected)
                }
            )
        }
    }
}
