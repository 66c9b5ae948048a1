/*
 * Holds a delivery time slot's planned flag and its start and end text.
 */
package app.cart5

data class TimeSlotWrapper(val isPlanned: Boolean, val start: String, val end: String)
