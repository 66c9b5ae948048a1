/*
 * Fetches a collection by id and turns the API outcome into a Kotlin Result. It needs a non-null
 * value from the hub client and a session id, then runs the fetch on the IO dispatcher. Connection
 * errors and UnknownHostException become Network, any other error or exception becomes Server
 * carrying its message, and success unwraps the response value.
 */
package com.melvotec.consumer.repository.collection

import api.ApiResult
import api.ErrorModel
import app.collection.CollectionDependencies
import app.collection.FetchCollectionResponse
import app.collection.fetchCollectionSuspend
import app.hub.repository.HubClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import order.collection.CollectionSource
import java.net.UnknownHostException
import session.id.SessionIdSource

internal class CollectionFetcher(
    private val dataSource: CollectionDependencies,
    private val hubRepository: HubClient,
    private val getLocale: SessionIdSource
) : CollectionSource {
    override suspend fun fetchCollection(collectionId: String): Result<FetchCollectionResponse> {
        // A null from getSessionToken ends the call with HubSlugNotFound before any network
        // request is made.
        val hubSlug =
            hubRepository.getSessionToken()
                ?: return Result.failure(FetchCollectionFailure.HubSlugNotFound)
        val sessionId = getLocale.getSessionId()
        // The fetch runs on Dispatchers.IO, and the caller resumes on its own dispatcher with the
        // result.
        val apiResponse = withContext(Dispatchers.IO) {
            fetchCollectionSuspend(dataSource, collectionId, sessionId, hubSlug)
        }

        return when (apiResponse) {
            is ApiResult.Error -> {
                Result.failure(
                    when (apiResponse.error) {
                        ErrorModel.CONNECTION_ERROR -> FetchCollectionFailure.Network
                        else -> FetchCollectionFailure.Server(apiResponse.error.message)
                    }
                )
            }
            is ApiResult.Exception -> {
                // Only UnknownHostException counts as a network failure here; every other
                // exception is reported as Server with its possibly null message.
                when (apiResponse.exception) {
                    is UnknownHostException -> Result.failure(
                        FetchCollectionFailure.Network
                    )
                    else -> Result.failure(
                        FetchCollectionFailure.Server(apiResponse.exception.message)
                    )
                }
            }
            is ApiResult.Success -> Result.success(apiResponse.value)
        }
    }
}
