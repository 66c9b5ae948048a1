/*
 * Runs a full search for a SearchQuery. It first looks up the hub through HubClient, then sends
 * the hub slug, the session id and the query fields to SearchRepository, and maps the ApiResult to
 * a Result. A missing hub fails early with HubSlugNotFound. Connection errors and
 * UnknownHostException become Network, and every other error or exception becomes Server with its
 * message.
 */
package com.melvotec.consumer.feature.search.usecase

import api.ApiResult
import api.ErrorModel
import app.cart2.SearchQuery
import app.cart2.SearchQueryHandler
import app.hub.repository.HubClient
import app.search2.SearchRepository
import app.search2.SearchResponse
import java.net.UnknownHostException
import session.id.SessionIdSource

internal class SearchRequestUseCaseImpl(
    private val hubRepository: HubClient,
    private val getLocale: SessionIdSource,
    private val searchClient: SearchRepository
) : SearchQueryHandler {
    override suspend fun handleQuery(query: SearchQuery): Result<SearchResponse> {
        // If setEnabled fails or gives null, the call ends here, so search is never called without
        // a hub slug.
        val hub = hubRepository.setEnabled(false).getOrNull()
            ?: return Result.failure(SearchFailure.HubSlugNotFound)

        return when (
            val result = searchClient.search(
                hub.slug,
                getLocale.getSessionId(),
                query.autoCompleteSearchQuery,
                query.autoCompletePosition,
                query.origin.toEvent(),
                query.text
            )
        ) {
            is ApiResult.Error -> {
                return when (result.error) {
                    ErrorModel.CONNECTION_ERROR -> Result.failure(SearchFailure.Network)
                    else -> Result.failure(SearchFailure.Server(result.error.message))
                }
            }

            is ApiResult.Exception -> {
                when (result.exception) {
                    is UnknownHostException -> Result.failure(SearchFailure.Network)
                    else -> Result.failure(SearchFailure.Server(result.exception.message))
                }
            }

            is ApiResult.Success -> {
                Result.success(result.value)
            }
        }
    }
}
