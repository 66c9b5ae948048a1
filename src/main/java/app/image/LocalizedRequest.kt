/*
 * Fetches order details for an order id under the current session id, returning the repository's
 * value untyped as Success, or the error or exception message as Failure.
 */
package app.image

import api.ApiResult
import session.id.SessionIdSource

class LocalizedRequest(
    private val fetch: app.network.api.VelvaLorRepository,
    private val getLocale: SessionIdSource,
) {
    suspend fun fetch(orderId: String): RequestResult<Any> {
        val sessionId = getLocale.getSessionId()
        return when (val result = fetch.fetchOrderDetails(sessionId, orderId)) {
            is ApiResult.Success -> RequestResult.Success(result.value)
            is ApiResult.Error -> RequestResult.Failure(result.error.message)
            is ApiResult.Exception -> RequestResult.Failure(result.exception.message)
        }
    }
}
