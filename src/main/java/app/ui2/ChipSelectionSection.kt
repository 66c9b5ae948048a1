/*
 * Lays the chips out in a full-width flow row with at most two chips per row. The chips are
 * centred horizontally with 8dp between them and 16dp between rows, and drawing each chip is left
 * to ChipFlowRowContent.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentMap

object ChipSelectionSection {
    @Composable
    fun ChipSelectionContent(
        selectedChips: ImmutableList<String>,
        allChips: PersistentMap<String, Int>,
        modifier: Modifier = Modifier,
        onClick: (String, Boolean) -> Unit
    ) {
        FlowRow(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            maxItemsInEachRow = 2
        ) {
            // A fresh ChipFlowRowContent is built on every recomposition of the row and given the
            // row's scope, so it always sees the current lists and callback.
            ChipFlowRowContent(allChips, selectedChips, onClick).invoke(this)
        }
    }
}
