/*
 * Turns a LazyListState's layout into state holding (index, visible fraction) pairs for the items
 * shown, filtered by fraction. derivedStateOf reads layoutInfo, so the value is recomputed when
 * the layout changes, and remember keeps a single instance across recompositions.
 */
package app.agecheck

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import kotlin.collections.emptyList

@Composable
fun rememberVisibleFractions(
    state: LazyListState
): State<List<Pair<Int, Float>>> = remember {
    derivedStateOf {
        val info = state.layoutInfo
        val visibleItems = info.visibleItemsInfo
        if (
            visibleItems.isEmpty()
        ) {
            // Returning early keeps first() and last() below from throwing on an empty list.
            return@derivedStateOf emptyList()
        }
        // Keeps only the items that are at least half visible
        val list = visibleItems
            .mapNotNull { item ->
                val n1 = info.j()
                val n2 = info.k() + n1
                val offset = item.offset
                val h = item.size

                // A lone visible item takes the first branch. For example, with k() at 0, a 100px
                // first item at offset -30 gives 70/100 = 0.7. With n2 at 1000, a 100px last item
                // at offset 950 gives 0.5, and one at offset 850 gives 1.5, which is capped to 1.
                val visibleFraction = when {
                    item.index ==
                            visibleItems.first().index -> {
                        (offset + info.k() + h).toFloat() / h
                    }

                    item.index ==
                            visibleItems.last().index -> {
                        ((n2 - offset).toFloat() / h)
                            .run {
                                if (
                                    this > 1f
                                ) {
                                    1f
                                } else {
                                    this
                                }
                            }
                    }

                    else -> {
                        1f
                    }
                }
                if (
                    visibleFraction >= 0.5f
                ) {
                    Pair(item.index, visibleFraction)
                } else {
                    null
                }
            }
        list
    }
}
