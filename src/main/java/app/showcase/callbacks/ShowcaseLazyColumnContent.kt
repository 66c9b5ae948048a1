/*
 * Fills a lazy column with two sections of string rows: a patterns header followed by firstItems,
 * then a core components header followed by secondItems. All rows share one expanded flag and the
 * same selected and pending key sets, so both sections read the same selection.
 */
package app.showcase.callbacks

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance

internal class ShowcaseLazyColumnContent(
    private val firstItems: List<String>,
    private val secondItems: List<String>,
    private val isExpanded: MutableState<Boolean>,
    private val selectedKeys: MutableState<Set<String>>,
    private val pendingKeys: MutableState<Set<String>>
) : LazyListScope.() -> Unit {

    override fun invoke(scope: LazyListScope) {
        scope.item(
            content = composableLambdaInstance(
                5705481,
                true,
                PatternsSection(isExpanded)
            )
        )
        // The null key keeps the default position-based item keys. The third argument supplies
        // each row's content type from firstItems.
        scope.items(
            firstItems.size,
            null,
            PatternIndexedListLookup(firstItems),
            composableLambdaInstance(
                802480018,
                true,
                PatternItemContent(firstItems, selectedKeys, pendingKeys, isExpanded)
            )
        )
        scope.item(
            content = composableLambdaInstance(
                -853457664,
                true,
                CoreComponentsHeader(isExpanded)
            )
        )
        // Rows in this section use SelectableItemContent over secondItems, with content types
        // looked up from the same list.
        scope.items(
            secondItems.size,
            null,
            IndexedListLookup(secondItems),
            composableLambdaInstance(
                802480018,
                true,
                SelectableItemContent(secondItems, selectedKeys, pendingKeys, isExpanded)
            )
        )
    }
}
