package orders

import app.lazy.OrderDao
import app.lazy.OrderEntity
import app.order.OrderDetail

/**
 * Local store of the user's orders (order_entity through OrderDao): OrderRepository saves the
 * imported history, OrderListUseCase caches each fetched list and the rating prompt reads the
 * last order.
 */
class OrdersRepository(private val orderDao: OrderDao) {

    suspend fun saveOrder(order: OrderDetail) {
        orderDao.insertOrReplace(order.toEntity())
    }

    suspend fun cacheOrders(orders: List<OrderDetail>) {
        orders.forEach { saveOrder(it) }
    }

    /** The newest stored order by its timestamp, or null when none is stored. */
    suspend fun getLastOrder(): OrderEntity? = orderDao.getAll().maxByOrNull { it.timestamp }

    private fun OrderDetail.toEntity() = OrderEntity(
        id = id,
        number = number,
        timestamp = timeStamp,
        state = deliveryState.ordinal,
        productSkus = productWrappers.map { it.sku },
    )
}
