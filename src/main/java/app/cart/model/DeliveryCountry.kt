package app.cart.model

/**
 * cities holds untyped elements; data class equality compares them element by element.
 */
data class DeliveryCountry(
    val id: String,
    val name: String,
    val cities: ArrayList<Any>
)
