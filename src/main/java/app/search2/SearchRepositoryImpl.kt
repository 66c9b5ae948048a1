/*
 * Implements SearchRepository by forwarding each call to SearchApi and passing that call through
 * callApi together with the remote logger. The mapSuccess lambda then turns the successful payload
 * into the domain response.
 */
package app.search2

import api.ApiResult
import api.callApi
import app.cart.measurement.RemoteLogger
import app.di.AddressFormConfig

/**
 * Only the service and flinkLogger are stored, and both methods share them without keeping any
 * state between calls.
 */
internal class SearchRepositoryImpl(
	private val service: SearchApi,
	addressFormConfig: AddressFormConfig,
	private val flinkLogger: RemoteLogger,
) : SearchRepository {

	/**
	 * Query, country and language reach getSuggestions in the order they arrive, and
	 * toSuggestionsResponse shapes the payload inside callApi's ApiResult.
	 */
	override suspend fun searchSuggestions(
		query: String,
		deliveryCountry: String,
		languageCode: String,
	): ApiResult<SearchSuggestionsResponse> =
		callApi(
			service.getSuggestions(query, deliveryCountry, languageCode),
			flinkLogger,
			mapSuccess = { it.toSuggestionsResponse() }
		)

	/**
	 * The arguments go to the service in its order: hub slug, locale, query id, position, origin,
	 * query.
	 */
	override suspend fun search(
		query: String,
		deliveryCountry: String,
		searchAnchorStoreId: String?,
		searchAnchorWarehouseId: String?,
		sortOrder: String,
		selectedFilters: String,
	): ApiResult<SearchResponse> =
		callApi(
			service.search(
				query,
				deliveryCountry,
				searchAnchorStoreId,
				searchAnchorWarehouseId,
				sortOrder,
				selectedFilters,
			),
			flinkLogger,
			mapSuccess = { it.toSearchResult() },
		)
}
