package app.cart.model

/**
 * The areas elements are untyped, and equality compares them in order.
 */
data class DeliveryCity(val id: String, val name: String, val areas: ArrayList<*>)
