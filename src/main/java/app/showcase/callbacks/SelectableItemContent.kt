/*
 * Renders one row of a lazy list from a list of strings. The row is marked selected or pending
 * according to whether its string is in the shared selected key set or pending key set.
 */
package app.showcase.callbacks

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

internal class SelectableItemContent(
    private val items: List<String>,
    private val selectedKeys: MutableState<Set<String>>,
    private val pendingKeys: MutableState<Set<String>>,
    private val isExpanded: MutableState<Boolean>
) : @Composable LazyItemScope.(index: Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        val isSelected = item in selectedKeys.value
        val isPending = item in pendingKeys.value
        val expanded = isExpanded.value

        // Because this is keyed on the item, the same action is reused across recompositions of
        // this row. A new one is made only when the index maps to a different string.
        val onClick = remember(item) {
            ToggleStringSetItemAction(selectedKeys, item)
        }

        ExpandableSection(
            item,
            isSelected,
            isPending,
            expanded,
            onClick,
            null
        )
    }
}
