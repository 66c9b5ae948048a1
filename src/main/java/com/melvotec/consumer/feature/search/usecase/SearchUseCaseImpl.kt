/*
 * Fetches search suggestions for raw query text. The hub is looked up through HubClient, and its
 * slug goes with the session id and the text to searchSuggestions. The ApiResult then becomes a
 * Result. The hub lookup and failure mapping are the same as in the full search use case, so no
 * hub gives HubSlugNotFound before any request is sent.
 */
package com.melvotec.consumer.feature.search.usecase

import api.ApiResult
import api.ErrorModel
import app.cart2.QueryExecutor
import app.hub.repository.HubClient
import app.search2.SearchRepository
import app.search2.SearchSuggestionsResponse
import java.net.UnknownHostException
import session.id.SessionIdSource

internal class SearchUseCaseImpl(
    private val hubRepository: HubClient,
    private val getLocale: SessionIdSource,
    private val searchClient: SearchRepository
) : QueryExecutor {
    override suspend fun runQuery(queryText: String): Result<SearchSuggestionsResponse> {
        val hub = hubRepository.setEnabled(false).getOrNull()
            ?: return Result.failure(SearchFailure.HubSlugNotFound)

        return when (
            val result = searchClient.searchSuggestions(hub.slug, getLocale.getSessionId(), queryText)
        ) {
            is ApiResult.Error -> {
                return when (result.error) {
                    ErrorModel.CONNECTION_ERROR -> Result.failure(SearchFailure.Network)
                    else -> Result.failure(SearchFailure.Server(result.error.message))
                }
            }

            is ApiResult.Exception -> {
                // An UnknownHostException counts as Network, like CONNECTION_ERROR. Any other
                // exception becomes Server with its message, which may be null.
                when (result.exception) {
                    is UnknownHostException -> Result.failure(SearchFailure.Network)
                    else -> Result.failure(SearchFailure.Server(result.exception.message))
                }
            }

            is ApiResult.Success -> Result.success(result.value)
        }
    }
}
