/*
 * Fills a lazy list with one header item drawn by ItemContent, then one item per entry of
 * model.sections, whose content type and row content are both built from that same list.
 */
package app.ui.compose2

import androidx.compose.foundation.lazy.LazyListScope
import app.helpcenter.state.HelpCenterMainViewState
import app.support.events.HelpCenterEvent

class LazyColumnContent(
    private val model: HelpCenterMainViewState,
    private val onItemClick: (HelpCenterEvent) -> Unit
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        scope.item {
            ItemContent(
                model,
                onItemClick
            ).invoke(this)
        }
        model.sections.let {
            // A null key leaves the rows identified by their position.
            scope.items(
                count = it.size,
                null,
                contentType = ItemAtIndex(it),
                itemContent = ItemRowContent(it, onItemClick),
            )
        }
    }
}
