/*
 * Turns order lookups from the repository into Outcome values by mapping each ApiResult branch to
 * Success with the payload or to Failure with an ErrorModel. loadOrder fetches details directly by
 * order id with the current session id. fetchOrder first resolves the id from an order number on
 * the IO dispatcher, then makes the same details call.
 */
package orderflow

import api.ApiResult
import api.ErrorModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network.api.VelvaLorRepository
import api.callApi
import app.order.OrderDetail
import app.product.api.Outcome
import session.id.SessionIdSource

class OrderFetchUseCase(
    private val repository: VelvaLorRepository,
    private val getLocale: SessionIdSource,
) {
    suspend fun loadOrder(orderId: String): Outcome<OrderDetail> {
        return when (val orderResult = repository.ordersDetails(getLocale.getSessionId(), orderId)) {
            is ApiResult.Error -> {
                Outcome.Failure(orderResult.error)
            }

            is ApiResult.Exception -> {
                // Only the throwable's message is kept, and it can be null, so the Failure may
                // carry no text.
                Outcome.Failure(ErrorModel(message = orderResult.exception.message))
            }

            is ApiResult.Success -> {
                Outcome.Success(orderResult.value)
            }
        }
    }

    // Resolves the order id for the order number first, then loads the order with it.
    suspend fun fetchOrder(orderNumber: String): Outcome<OrderDetail> {
        val orderId = when (
            val orderIdResult = withContext(Dispatchers.IO) {
                // The lambda maps a successful lookup to its id; an Error or Exception returns a
                // Failure at once, so details are never requested without an id.
                callApi(repository.apiService.getOrderIdByNumber(orderNumber), repository.flinkLogger) { it.id }
            }
        ) {
            is ApiResult.Error -> {
                return Outcome.Failure(orderIdResult.error)
            }
            is ApiResult.Exception -> {
                return Outcome.Failure(ErrorModel(message = orderIdResult.exception.message))
            }
            is ApiResult.Success -> {
                orderIdResult.value
            }
        }

        // The session id is read only after the id lookup succeeds, just before the details call.
        val sessionId = getLocale.getSessionId()
        return when (val orderResult = repository.ordersDetails(sessionId, orderId)) {
            is ApiResult.Error -> {
                Outcome.Failure(orderResult.error)
            }

            is ApiResult.Exception -> {
                Outcome.Failure(ErrorModel(message = orderResult.exception.message))
            }

            is ApiResult.Success -> {
                Outcome.Success(orderResult.value)
            }
        }
    }
}
