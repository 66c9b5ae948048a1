/*
 * Start and end strings of a delivery time window.
 */
package app.order.model

data class TimeWindowRange(
    val start: String,
    val end: String,
)
