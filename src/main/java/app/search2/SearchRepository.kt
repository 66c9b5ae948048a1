/*
 * Declares suspending search operations, each returning an ApiResult that wraps either suggestions
 * or a full search response.
 */
package app.search2

import api.ApiResult

interface SearchRepository {

	suspend fun searchSuggestions(
		query: String,
		deliveryCountry: String,
		languageCode: String,
	): ApiResult<SearchSuggestionsResponse>

	suspend fun search(
		query: String,
		deliveryCountry: String,
		searchAnchorStoreId: String?,
		searchAnchorWarehouseId: String?,
		sortOrder: String,
		selectedFilters: String,
	): ApiResult<SearchResponse>
}
