/*
 * Describes one delivery option as shown: its text, availability status, fee and discount texts,
 * the speed it stands for, and its time slot.
 */
package app.checkout.delivery

import delivery.ButtonStyle.AvailabilityStatus
import delivery.TimeSlot

data class DeliveryOptionsItemState(
    val id: String,
    val title: String,
    val message: String?,
    val state: AvailabilityStatus,
    val fee: String,
    val discountInFee: String,
    val source: DeliverySpeed,
    val timeSlot: TimeSlot,
)
