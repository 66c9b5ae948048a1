/*
 * Lazy-list row for one string item. It derives checked and expanded flags from whether the text
 * is in two shared sets, reads a common visibility flag, and renders ExpandableSection with a
 * toggle for the checked set.
 */
package app.showcase.callbacks

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

internal class SelectableItemRow(
    val items: List<String>,
    val checkedState: MutableState<Set<String>>,
    val expandedState: MutableState<Set<String>>,
    val visibleState: MutableState<Boolean>
) {
    @Composable
    fun LazyItemScope.Content(index: Int) {
        val text = items[index]
        // Rows are matched by text, so duplicate strings share one checked and one expanded state.
        val isChecked = text in checkedState.value
        val isExpanded = text in expandedState.value
        val visible = visibleState.value
        val onToggle = remember(text) { ToggleStringSetAction(checkedState, text) }
        ExpandableSection(
            text = text,
            isChecked = isChecked,
            isExpanded = isExpanded,
            visible = visible,
            onCheckedToggle = onToggle
        )
    }
}
