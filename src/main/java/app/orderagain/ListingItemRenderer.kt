/*
 * Adds one LazyListScope item per CardSize, picking the composable for the item's concrete type
 * and passing the shared onAction callback through. The renderer is a plain Function3, so a list
 * builder can call it for each element with the scope, the item and an Int. Only the
 * RecentOrdersItemState branch also hands on the ImpressionScrollListener.
 */
package app.orderagain

import androidx.compose.foundation.lazy.LazyListScope
import app.layout.CardSize
import app.highlight.HighlightedThreeGridProductsState
import app.highlight.HighlightedTwoGridProductsState
import app.highlight.RecentOrdersHeaderState
import app.highlight.RecentOrdersItemState
import app.highlight.RecentProductsFooterState
import app.preload.ImpressionScrollListener

class ListingItemRenderer(private val scope: ImpressionScrollListener, private val onAction: (OrderAgainAction) -> Unit) :
    Function3<LazyListScope, CardSize, Int, Unit> {
    override fun invoke(p1: LazyListScope, p2: CardSize, p3: Int) {
        // The when is a statement, so a CardSize of a type not listed here adds no item at all.
        when (p2) {
            is HighlightedThreeGridProductsState -> {
                p1.item(content = { AgeVerificationItemContent(p2, onAction) })
            }

            is HighlightedTwoGridProductsState -> {
                p1.item(content = { MessageItemContent(p2, onAction) })
            }

            is RecentOrdersHeaderState -> p1.item(content = {
                OosBottomSheetItemContent(p2, onAction)
            })

            is RecentOrdersItemState -> {
                // The scroll listener given at construction is shared by every recent-orders item
                // this renderer adds.
                p1.item(content = { MdqItemContent(p2, onAction, scope) })
            }

            is RecentProductsFooterState -> p1.item(content = {
                OrderAgainItemComposable(p2, onAction)(this)
            })
        }
    }
}
