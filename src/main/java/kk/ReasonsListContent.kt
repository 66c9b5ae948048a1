/*
 * Adds one lazy-list item per reason in the given state, in list order, keyed by
 * ReasonKeyExtractor and drawn by ReasonItemContent, which gets the selection callback.
 */
package kk

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.melvotec.consumer.feature.subscriptioncancel.reasons.ReasonItemContent
import ui.button.ButtonSelectionState

class ReasonsListContent(
    private val state: SubscriptionCancelReasonsViewState,
    private val onReasonSelected: (ButtonSelectionState) -> Unit,
) : LazyListScope.() -> Unit {
    override fun invoke(scope: LazyListScope) = with(scope) {
        items(
            items = state.reasons,
            key = ReasonKeyExtractor(),
        ) {
            ReasonItemContent(it, onReasonSelected)
        }
    }
}
