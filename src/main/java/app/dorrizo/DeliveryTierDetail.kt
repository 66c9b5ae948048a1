/*
 * Delivery price for an order-value band running from start to end.
 */
package app.dorrizo

data class DeliveryTierDetail(
    val start: DeliveryTierPrice,
    val end: DeliveryTierPrice,
    val deliveryPrice: DeliveryTierPrice
)
