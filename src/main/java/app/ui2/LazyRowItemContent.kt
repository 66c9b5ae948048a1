/*
 * Draws one entry of a category tab row and picks its look from the ordinal of a ListItemType.
 * LazyRowItemsContent calls it once per index, and a tap anywhere on the entry reports that index
 * through onItemSelected.
 */
package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import categorytab.CategoryTabRowDivider
import categorytab.CategoryTabRowLogoComposable
import compose.lambdas.Chip
import compose.lambdas.ChipState

@Composable
fun LazyRowItemContent(
    index: Int,
    selectedIndex: Int,
    items: List<CategoryTabRowItem>,
    onItemSelected: (Int) -> Unit,
    type: ListItemType
) {
    // Only the entry whose index equals selectedIndex is selected: with selectedIndex 2, only
    // index 2 gets true, and a value like -1 selects none.
    val isSelected = index == selectedIndex
    Column(
        modifier = Modifier
            .wrapContentSize()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
            ) {
                // No indication is set, so taps show no ripple; the remembered interaction source
                // stays the same across recompositions.
                onItemSelected(index)
            },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Each item style is drawn by its own composable
        when (type.ordinal) {
            // Ordinals 2 and 3 share the divider style; any ordinal outside 0 to 3 reaches the
            // else branch and throws.
            2, 3 -> {
                CategoryTabRowDivider(
                    items[index].iconUrl,
                    items[index].title,
                    isSelected,
                    null,
                )
            }

            0 -> {
                CategoryTabRowLogoComposable(
                    items[index].iconUrl,
                    items[index].title,
                    isSelected,
                    null,
                )
            }

            1 -> {
                val chipContent =
                    ChipState.Factory.createPrimary(
                        items[index].title,
                        isSelected = isSelected,
                    )
                // The chip has its own onClick with the same index, so a tap on it selects this
                // entry just as the column click does.
                Chip(
                    state = chipContent,
                    modifier = Modifier.defaultMinSize(minHeight = 40.dp),
                    onClick = {
                        onItemSelected(index)
                    },
                )
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
