/*
 * Groups optional button styles for each delivery kind with the ASAP and priority ids and the
 * chosen slot; any field may be null.
 */
package delivery

data class CheckoutDeliveryOptions(
    val prio: ButtonStyle?,
    val asap: ButtonStyle?,
    val planned: ButtonStyle?,
    val noRush: ButtonStyle?,
    val express: ButtonStyle?,
    val asapId: String?,
    val prioId: String?,
    val selectedSlot: TimeSlot?
)
