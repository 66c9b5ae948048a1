/*
 * Pairs an order id with its DeliveryDetails and OrderInfo summary.
 */
package app.order

data class OrderTracking(
    val id: String,
    val deliveryDetails: DeliveryDetails,
    val orderInfo: OrderInfo
)
