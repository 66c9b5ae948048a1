package app.cart.model

import address3.Coordinate

/**
 * The coordinateLists elements are untyped, and equality compares them in order.
 */
data class DeliveryArea(val hubSlug: String, val defaultLocation: Coordinate, val coordinateLists: ArrayList<*>)
