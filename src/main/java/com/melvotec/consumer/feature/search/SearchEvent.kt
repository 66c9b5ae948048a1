/*
 * Defines the closed set of events the search screen sends: query edits, recent-search and
 * suggestion taps, focus and lifecycle signals, impressions, swipes and alerts. Being sealed,
 * every exhaustive when over it must handle each case added here.
 */
package com.melvotec.consumer.feature.search

import app.fees3.FeeAlert
import app.layout.VisibleProduct
import app.navigation2.ProductDetail
import app.product2.TileEvent
import com.melvotec.consumer.component.category.CategoryAction

internal sealed interface SearchEvent {
	/**
	 * Wraps a product tile event so tile interactions travel on the same search event type.
	 */
	data class ProductEventWrapper(val uiEvent: TileEvent) : SearchEvent

	data class SearchQueryUpdate(val query: String, val isFromKeyboardAction: Boolean) : SearchEvent

	/**
	 * Cases without payload are data objects, giving equality by identity and a readable toString.
	 */
	data object OnCancelClicked : SearchEvent

	data class OnRecentSearchClicked(val query: String, val index: Int) : SearchEvent

	data class OnRecentSearchDeleteClicked(val query: String) : SearchEvent

	data object OnRecentSearchClearClicked : SearchEvent

	data class OnSuggestionClicked(val text: String, val suggestionResponseQueryId: String, val index: Int) : SearchEvent

	data class SearchBarFocusChanged(val isFocused: Boolean, val text: String) : SearchEvent

	data object NewSearch : SearchEvent

	data object OnPause : SearchEvent

	data class OnGridCtaClicked(val sectionIndex: Int, val deeplink: String) : SearchEvent

	data class OnEmptySearchResultButtonClicked(val url: String) : SearchEvent

	data class OnProductsImpression(val visibleProducts: List<VisibleProduct>) : SearchEvent

	/**
	 * Wraps a category component action, as ProductEventWrapper does for tiles.
	 */
	data class CategoryActionWrapper(val action: CategoryAction) : SearchEvent

	data class OnSwimlaneSwiped(val swimlaneName: String, val swipeToLeft: Boolean) : SearchEvent

	data class MdqAcknowledged(val sku: String, val newCount: Long, val trackingOrigin: ProductDetail) : SearchEvent

	data object ProductRequested : SearchEvent

	data object AddressAlertSelectAddress : SearchEvent

	data class FeeAlertReceived(val feeAlert: FeeAlert) : SearchEvent

	data object Cart : SearchEvent
}
