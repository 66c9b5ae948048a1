/*
 * Holds min and max, which toSummary reads as minutes, plus an optional pdt.
 */
package app.order.model

data class DurationRange(
    val min: Int,
    val max: Int,
    val pdt: Int?
)
