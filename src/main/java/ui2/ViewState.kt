/*
 * Immutable screen state whose defaults describe a fresh screen: listing at zero, no tabs, not
 * loading, no error.
 */
package ui2

import app.layout.ListingState
import app.ui2.CategoryTabRowItem

data class ViewState(
    val listingState: ListingState = ListingState(0),
    val tabRowState: List<CategoryTabRowItem> = emptyList(),
    val tabPosition: Int = 0,
    val isLoading: Boolean = false,
    val isLargeProductTilesOn: Boolean = false,
    val error: CreateCartForItemsContinuation? = null,
)
