/*
 * Holds a cart's details under its cart ID; every field except cartId may be null.
 */
package app.cart5

data class CartDetailsWrapper(
    val cartId: String,
    val products: List<String>?,
    val deliveryEta: Int?,
    val fbContent: String?,
    val paymentMethod: String?,
    val adDecisionIds: List<String>?,
    val adGroupIds: List<String>?,
    val deliveryType: String?,
    val isPlannedDelivery: Boolean?,
    val timeSlotStart: String?,
    val timeSlotEnd: String?,
)
