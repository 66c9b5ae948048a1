package app.cart.model

/**
 * Data class equality compares the cities element by element.
 */
data class DeliveryCountry(
    val id: String,
    val name: String,
    val cities: ArrayList<DeliveryCity>
)
