/*
 * One fee entry: a Price plus start and end times kept as strings.
 */
package app.address5

import app.cart.model.Price

data class NorleNor(
    val price: Price,
    val startTime: String,
    val endTime: String
)
