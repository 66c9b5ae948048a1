/*
 * Holds a time text for a planned order and whether it can be tapped, which is true by default.
 */
package app.checkout.delivery

internal data class PlannedOrder(val timeText: String, val clickable: Boolean = true)
