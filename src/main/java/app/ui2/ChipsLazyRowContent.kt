/*
 * Fills a lazy list with one item per selected story, rendered by StoryItemContent with its
 * position. Every item shares the same lifecycle owner, handled flag, click callback and list
 * state. Extending Function1 lets an instance be passed as a lazy list's content lambda.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import kotlinx.collections.immutable.ImmutableList

class ChipsLazyRowContent(
    private val selectedChips: ImmutableList<StoryState>,
    private val lifecycleOwner: LifecycleOwner,
    private val onStoryHandled: MutableState<Boolean>,
    private val onChipClick: (Int, StoryState) -> Unit,
    private val listState: LazyListState
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        scope.itemsIndexed(
            items = selectedChips,
            key = StoryTitleMapper()
        ) { index, story ->
            StoryItemContent(
                index,
                story,
                lifecycleOwner,
                onStoryHandled,
                onChipClick,
                listState
            )
        }
    }
}
