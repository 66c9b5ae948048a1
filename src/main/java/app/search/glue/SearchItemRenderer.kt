/*
 * Adds one lazy-list entry per call, chosen by the runtime type of the item: a clickable text row
 * for a suggestion or an empty view for an empty result. Any other type adds nothing, because the
 * when has no else branch.
 */
package app.search.glue

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.layout.ButtonStyleHost
import app.ui2.HeaderModel
import app.ui2.renderEmptyView
import com.melvotec.consumer.feature.search.SearchEvent

/**
 * Maps each search view item to lazy-list content. Suggestion callbacks report the list index as
 * their position.
 */
internal class SearchItemRenderer(
    private val onSelect: (SearchEvent) -> Unit,
) : Function3<LazyListScope, ButtonStyleHost, Int, Unit> {

    override fun invoke(listscope: LazyListScope, item: ButtonStyleHost, index: Int) {
        when (item) {
            // The test tag embeds the suggestion text, so text "milk" gives "suggestionItemmilk".
            is SuggestionItem -> listscope.item {
                // clickable comes before padding in the chain, so the padded area is part of the
                // touch target.
                Text(
                    text = item.text,
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("suggestionItem${item.text}")
                        .clickable {
                            // index is captured when invoke runs, so the event carries the list
                            // position the item had when it was added.
                            onSelect(
                                SearchEvent.OnSuggestionClicked(
                                    text = item.text,
                                    suggestionResponseQueryId = item.suggestionResponseQueryId,
                                    index = index,
                                ),
                            )
                        }
                        .padding(horizontal = 20.dp, vertical = 12.dp),
                )
            }

            // The empty result's headline and body, as the search route sent them.
            is EmptyResultItem -> listscope.item {
                // A missing button leaves the secondary label null. The view is drawn without a
                // background and padded 16 horizontally and 32 vertically.
                renderEmptyView(
                    HeaderModel.Dynamic(item.headline, AnnotatedString(item.body), null, null, item.button?.title),
                    Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 32.dp),
                    hasBackground = false,
                )
            }
        }
    }
}
