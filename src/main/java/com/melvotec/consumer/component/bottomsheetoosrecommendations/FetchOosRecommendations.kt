/*
 * Fetches OOS recommendations for a product id and maps the repository's ApiResult onto a Kotlin
 * Result. It first reads a token from the hub client, then queries the recommendations repository
 * with the product id, that token and the session id. Every failure it returns is a
 * FetchOosRecommendationsFailure, so callers can tell a missing token from network and server
 * errors.
 */
package com.melvotec.consumer.component.bottomsheetoosrecommendations

import api.ApiResult
import api.ErrorModel
import app.hub.repository.HubClient
import java.net.UnknownHostException
import app.recommendations.OosRecommendationsRepository
import session.id.SessionIdSource
import app.purchase.ui.FetchOosRecommendationsUseCase
import app.recommendations.OosRecommendations

class FetchOosRecommendations(
    private val client: OosRecommendationsRepository,
    private val hubRepository: HubClient,
    private val getLocale: SessionIdSource,
) : FetchOosRecommendationsUseCase {

    override suspend fun fetchRecommendations(productId: String): Result<OosRecommendations> {
        // A null token returns HubSlugNotFound before the repository is called at all.
        val slug = hubRepository.getSessionToken()
            ?: return Result.failure(FetchOosRecommendationsFailure.HubSlugNotFound)

        return when (val result = client.getRecommendations(productId, slug, getLocale.getSessionId())) {
            is ApiResult.Error -> {
                // Only CONNECTION_ERROR counts as a network failure; every other error model
                // becomes Server, carrying that error's message.
                val failure = if (result.error == ErrorModel.CONNECTION_ERROR) {
                    FetchOosRecommendationsFailure.Network
                } else {
                    FetchOosRecommendationsFailure.Server(result.error.message)
                }
                Result.failure(failure)
            }

            is ApiResult.Exception -> {
                // Only UnknownHostException maps to Network. Any other exception, including other
                // I/O exceptions, becomes Server with the exception's message, which may be null.
                val failure = if (result.exception is UnknownHostException) {
                    FetchOosRecommendationsFailure.Network
                } else {
                    FetchOosRecommendationsFailure.Server(result.exception.message)
                }
                Result.failure(failure)
            }

            is ApiResult.Success -> {
                Result.success(result.value)
            }
        }
    }
}
