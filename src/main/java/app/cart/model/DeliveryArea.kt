package app.cart.model

import address3.Coordinate

/**
 * Each coordinate list is one polygon; equality compares them in order.
 */
data class DeliveryArea(val hubSlug: String, val defaultLocation: Coordinate, val coordinateLists: ArrayList<List<Coordinate>>)
