package app.search

import app.category.ui.CategoryComponentState
import app.compose.content.ConsumableEvent
import app.layout.ListingState
import com.melvotec.consumer.feature.search.SearchAlert

/**
 * Every field has a default, so SearchViewState() is the empty screen: no query, not in search mode, not
 * loading, and an empty listing.
 */
data class SearchViewState(
    val query: String? = null,
    val isQueryManuallyInputted: Boolean? = null,
    val isInSearchMode: Boolean = false,
    val isLoadingSearch: Boolean = false,
    val categoryComponentState: CategoryComponentState? = null,
    val listingState: ListingState = ListingState(),
    val mdqReachedAlert: MdqReachedAlert? = null,
    val alert: ConsumableEvent<SearchAlert?>? = null,
)
