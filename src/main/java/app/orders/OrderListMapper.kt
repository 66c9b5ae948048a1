/*
 * Turns order details into list rows through toOrder, keeping input order.
 */
package app.orders

import app.order.OrderDetail

class OrderListMapper {
	
	fun toOrderItems(orderDetails: List<OrderDetail>): ArrayList<OrderListItem.Order> =
		orderDetails.map {
			it.toOrder()
		}.toCollection(arrayListOf())
}
