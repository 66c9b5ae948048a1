/*
 * Requests the delivery status of one order with the current session id and maps the result to an
 * Outcome of OrderTracking, with Error and Exception both becoming Failure.
 */
package orderflow

import api.ApiResult
import api.ErrorModel
import app.network.api.VelvaLorRepository
import app.order.OrderTracking
import app.product.api.Outcome
import session.id.SessionIdSource

class OrderStatusUseCase(
    private val repository: VelvaLorRepository,
    private val getLocale: SessionIdSource,
) {
    suspend fun loadStatus(orderId: String): Outcome<OrderTracking> {
        return when (val r = repository.deliveryStatus(getLocale.getSessionId(), orderId)) {
            is ApiResult.Error -> {
                Outcome.Failure(r.error)
            }
            is ApiResult.Exception -> {
                // The exception's message can be null, leaving the ErrorModel without text.
                Outcome.Failure(ErrorModel(message = r.exception.message))
            }
            is ApiResult.Success -> {
                Outcome.Success(r.value)
            }
        }
    }
}
