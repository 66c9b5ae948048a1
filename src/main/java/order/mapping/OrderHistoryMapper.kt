/*
 * Converts every order in an order history into an OrderDetail, keeping their order.
 */
package order.mapping

import app.order.OrderDetail
import com.melvotec.consumer.library.velvalor.dto.order.OrderHistoryDto

fun OrderHistoryDto.toOrderDetails(): ArrayList<OrderDetail> {
    return orders.map { it.toOrderDetail() } as ArrayList<OrderDetail>
}
