/*
 * Submits a self-cancellation for an order number with the current session id on the IO dispatcher
 * and reduces the reply to UseCaseResult Success or Failure.
 */
package orderflow

import api.ApiResult
import com.melvotec.consumer.library.velvalor.dto.SelfCancellationDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network.api.VelvaLorRepository
import api.callApi
import session.id.SessionIdSource

class SelfCancellationUseCase(
    private val repository: VelvaLorRepository,
    private val getLocale: SessionIdSource
) {

    suspend fun cancel(orderNumber: String, reason: String): UseCaseResult {
        // The order number is passed as orderId and ends up in the DTO's orderNumber field.
        return submitCancellation(
            sessionId = getLocale.getSessionId(),
            orderId = orderNumber,
            reason = reason
        )
    }

    private suspend fun submitCancellation(sessionId: String, orderId: String, reason: String): UseCaseResult {
        return when (val r = withContext(Dispatchers.IO) {
            // The identity mapper keeps the response as is, but the Success branch drops it.
            callApi(
                repository.apiService.cancelOrder(
                    sessionId,
                    SelfCancellationDto(
                        orderNumber = orderId,
                        reason = reason
                    )
                ),
                repository.flinkLogger
            ) { it }
        }) {
            is ApiResult.Error -> {
                // The API error code becomes the Failure message.
                UseCaseResult.Failure(r.error.code)
            }

            is ApiResult.Exception -> {
                // An exception yields Failure(null), so callers get no code for it.
                UseCaseResult.Failure(null)
            }

            is ApiResult.Success -> {
                UseCaseResult.Success
            }
        }
    }
}
