package app.cartdetails

/**
 * Row of the cart_details_entity table; cartId is the primary key.
 */
data class CartDetailsEntity(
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
    val timeSlotEnd: String?
)
