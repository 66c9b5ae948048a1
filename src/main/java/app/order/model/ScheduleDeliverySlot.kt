/*
 * Describes one schedulable slot: key, type, title, availability, selection flag and optional ETA.
 */
package app.order.model

import delivery.DeliveryType

data class ScheduleDeliverySlot(
    val selectionKey: String,
    val type: DeliveryType,
    val title: String,
    val available: Boolean,
    val isSelected: Boolean,
    val eta: String?
)
