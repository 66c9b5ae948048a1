package app.cart.model

/**
 * Equality compares the areas in order.
 */
data class DeliveryCity(val id: String, val name: String, val areas: ArrayList<DeliveryArea>)
