package app.search2

import api.ApiResult
import api.request
import app.cart.measurement.RemoteLogger
import app.di.AddressFormConfig

class SearchRepositoryImpl(
	private val service: SearchApi,
	addressFormConfig: AddressFormConfig,
	private val flinkLogger: RemoteLogger,
) : SearchRepository {

	/**
	 * request gets the logger and a parse step that maps the raw reply to the domain response.
	 */
	override suspend fun searchSuggestions(
		query: String,
		deliveryCountry: String,
		languageCode: String,
	): ApiResult<SearchSuggestionsResponse> =
		service.getSuggestions(query, deliveryCountry, languageCode).request(
			flinkLogger,
			parse = { it.toSuggestionsResponse() }
		)

	/**
	 * Named arguments keep the two nullable anchor ids and the two string parameters from being
	 * swapped by position.
	 */
	override suspend fun search(
		query: String,
		deliveryCountry: String,
		searchAnchorStoreId: String?,
		searchAnchorWarehouseId: String?,
		sortOrder: String,
		selectedFilters: String,
	): ApiResult<SearchResponse> =
		service.search(
			query = query,
			deliveryCountry = deliveryCountry,
			searchAnchorStoreId = searchAnchorStoreId,
			searchAnchorWarehouseId = searchAnchorWarehouseId,
			sortOrder = sortOrder,
			selectedFilters = selectedFilters,
		).request(flinkLogger, parse = { it.toSearchResult() })
}
