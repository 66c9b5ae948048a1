/*
 * Submits a list of reports for an order under the current session id and turns the repository's
 * ApiResult into a RequestResult that carries no value.
 */
package app.image

import api.ApiResult
import app.order.SubmitReport
import session.id.SessionIdSource

class ListRequest(
    private val fetch: app.network.api.VelvaLorRepository,
    private val getLocale: SessionIdSource,
) {
    suspend fun fetch(orderId: String, addresses: List<SubmitReport>): RequestResult<Unit> {
        val sessionId = getLocale.getSessionId()
        // Error and Exception both become Failure carrying only their message, and the Success
        // payload is dropped.
        return when (val result = fetch.submitReport(sessionId, orderId, addresses)) {
            is ApiResult.Success -> RequestResult.Success(Unit)
            is ApiResult.Error -> RequestResult.Failure(result.error.message)
            is ApiResult.Exception -> RequestResult.Failure(result.exception.message)
        }
    }
}
