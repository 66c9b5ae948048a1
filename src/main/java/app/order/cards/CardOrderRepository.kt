/*
 * Loads order details and turns them into an SduiState for CardOrderService callers. The API call
 * is built from the order number and page source, then run through callApi on the IO dispatcher. A
 * successful response is converted using the injected component handlers and the caller's action
 * handler. The three ApiResult cases are then reduced to an Outcome.
 */
package app.order.cards

import api.ApiResult
import api.ErrorModel
import api.callApi
import app.cart.measurement.RemoteLogger
import app.di.AddressFormConfig
import app.product.api.Outcome
import app.priratro.SduiActionHandler
import app.priratro.SduiComponentHandler
import app.priratro.SduiState
import app.priratro.toSduiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

public class CardOrderRepository(
    private val service: OrderDetailsApi,
    config: AddressFormConfig,
    private val logger: RemoteLogger,
    private val handlers: Set<SduiComponentHandler<*>>,
) : CardOrderService {
    override suspend fun fetch(
        orderNumber: String,
        pageSource: String,
        actionHandler: SduiActionHandler,
    ): Outcome<SduiState> {
        val apiCall =
            service.fetchOrderDetails(
                orderId = orderNumber,
                locale = pageSource,
            )
        val apiResult =
            withContext(Dispatchers.IO) {
                // The response mapping also runs inside the IO context, so building the SduiState
                // stays off the caller's dispatcher.
                callApi(
                    call = apiCall,
                    logger = logger,
                    mapSuccess = { response ->
                        response.toSduiState(
                            handlers = handlers,
                            actionHandler = actionHandler,
                            logger = logger,
                        )
                    },
                )
            }
        // An API error passes its ErrorModel through unchanged. A thrown exception is wrapped in a
        // new ErrorModel, and a null exception message becomes "Unknown error".
        return when (apiResult) {
            is ApiResult.Success -> Outcome.Success(apiResult.value)
            is ApiResult.Error -> Outcome.Failure(apiResult.error)
            is ApiResult.Exception ->
                Outcome.Failure(
                    ErrorModel(
                        message = apiResult.exception.message ?: "Unknown error",
                    ),
                )
        }
    }
}
