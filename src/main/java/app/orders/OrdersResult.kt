/*
 * Result of an order load: either live and past order lists with a summary text, or an error whose
 * message may be null.
 */
package app.orders

import app.order.OrderDetail

sealed class OrdersResult {

    data class Success(val liveOrders: ArrayList<OrderDetail>, val pastOrders: ArrayList<OrderDetail>) : OrdersResult() {

        /**
         * Built from the list sizes on first read. With 2 live and 5 past orders, it reads "Your 2
         * live and 5 past orders…".
         */
        val summary: String by lazy {
            "Your ${liveOrders.size} live and ${pastOrders.size} past orders will appear here, once your device is connected with internet."
        }
    }

    class Error(val message: String?) : OrdersResult()
}
