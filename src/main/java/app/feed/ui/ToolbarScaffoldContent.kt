/*
 * Renders the header's listing state through ListLayout.ListContent with 16 dp of horizontal
 * padding. It builds an item-click callback from onBack and an item-content lambda from actions
 * and onBack. Each is cached in the composer's remembered slots, so the same instances are reused
 * across recompositions until their inputs change.
 */
package app.feed.ui

import app.deleteaccount.state.PdpViewState
import app.layout.ListLayout
import app.ui2.ToolbarActions
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class ToolbarScaffoldContent(
    private val header: PdpViewState,
    private val onBack: Function1<*, *>,
    private val actions: ToolbarActions,
) : (vu.k_2, Composer, Int) -> Unit {

    override fun invoke(it: vu.k_2, composer: Composer, changed: Int) {
        val modifier = Modifier.padding(horizontal = 16.dp)
        val listing = header.listingState
        val backChanged = composer.changed(onBack)
        var itemClick = composer.rememberedValue()
        if (backChanged || itemClick === Composer.Empty) {
            itemClick = ListingItemClick(onBack, 0)
            composer.updateRememberedValue(itemClick)
        }
        val onItemClick = itemClick as Function1<*, *>
        // The content depends on both inputs: changed compares onBack by equality and
        // changedInstance compares actions by identity. A change in either one rebuilds
        // ListingItemContent.
        val contentChanged = composer.changed(onBack) or composer.changedInstance(actions)
        var itemContent = composer.rememberedValue()
        if (contentChanged || itemContent === Composer.Empty) {
            itemContent = ListingItemContent(actions, onBack)
            composer.updateRememberedValue(itemContent)
        }
        ListLayout.ListContent(
            listing,
            modifier,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            onItemClick,
            null,
            null,
            itemContent as Function3<*, *, *, *>,
            composer,
            48,
            0,
            7164,
        )
    }
}
