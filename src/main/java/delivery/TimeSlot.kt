/*
 * A delivery slot identified by id, with its start and end kept as plain strings.
 */
package delivery

data class TimeSlot(
    val id: String,
    val deliveryType: DeliveryType,
    val start: String,
    val end: String
)
