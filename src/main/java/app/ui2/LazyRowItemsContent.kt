/*
 * Turns an immutable list of tab items into lazy list content, one LazyRowItemContent per index
 * with shared selection, callback and style.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyListScope
import kotlinx.collections.immutable.ImmutableList

class LazyRowItemsContent(
    val selectedIndex: Int,
    val items: ImmutableList<CategoryTabRowItem>,
    val onItemSelected: (Int) -> Unit,
    val style: ListItemType
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // Indices run from 0 until items.size, so each entry's items[index] lookup stays in range.
        scope.items(items.size) { index ->
            LazyRowItemContent(
                index = index,
                selectedIndex = selectedIndex,
                items = items,
                onItemSelected = onItemSelected,
                type = style
            )
        }
    }
}
