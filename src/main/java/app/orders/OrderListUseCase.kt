/*
 * Loads the session's order history, caches it, and splits it into live and past orders.
 * loadOrders reads the session id, turns the filter into a refundable flag, and hands both to
 * fetchOrders. Any error or exception from the service becomes an error result carrying its
 * possibly null message, and nothing is cached then.
 */
package app.orders

import api.ApiResult
import app.network.api.VelvaLorRepository
import app.order.DeliveryState
import orders.OrdersRepository
import session.id.SessionIdSource

class OrderListUseCase(
    val service: VelvaLorRepository,
    val getLocale: SessionIdSource,
    val orderRepository: OrdersRepository
) {

    suspend fun loadOrders(filter: OrderFilter): OrdersResult =
        fetchOrders(
            getLocale.getSessionId(),
            when (filter) {
                // The All filter asks for every order; only the Refundable filter sets the flag.
                OrderFilter.AllFilter -> false
                OrderFilter.RefundableFilter -> true
            }
        )

    private suspend fun fetchOrders(
        sessionId: String,
        refundable: Boolean
    ): OrdersResult {
        val orders = when (val result = service.orderHistory(sessionId, 50, refundable)) {
            is ApiResult.Error -> return OrdersResult.Error(result.error.message)
            is ApiResult.Exception -> return OrdersResult.Error(result.exception.message)
            is ApiResult.Success -> result.value
        }
        // The cache receives the full fetched list before the split, so it also holds delivered
        // and cancelled orders.
        orderRepository.cacheOrders(orders)
        // Orders that are neither delivered nor cancelled count as live.
        return OrdersResult.Success(
            orders.filterTo(ArrayList()) { order ->
                !order.isDelivered && order.deliveryState != DeliveryState.Cancelled
            },
            orders.filterNotTo(ArrayList()) { order ->
                !order.isDelivered && order.deliveryState != DeliveryState.Cancelled
            }
        )
    }

}
