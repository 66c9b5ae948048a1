/*
 * Converts one delivery button from the backend model into the checkout UI state for a delivery
 * option. The delivery speed shown is picked from the given type, and the time slot is built from
 * the currently selected slot.
 */
package com.melvotec.consumer.checkout.usecase

import delivery.ButtonStyle
import delivery.DeliveryType
import delivery.TimeSlot
import app.checkout.delivery.DeliveryOptionsItemState
import app.checkout.delivery.DeliverySpeed

/**
 * selectionKey is used as both the item id and the slot id. A null fee, discount or
 * selectedTimeSlot gives empty values. For example, ASAP with no selected slot gets a slot of type
 * ASAP whose start and end are empty.
 */
fun ButtonStyle.toDeliveryOption(type: DeliveryType, selectedTimeSlot: TimeSlot?): DeliveryOptionsItemState {
    return DeliveryOptionsItemState(
        id = selectionKey,
        title = title,
        message = subtitle,
        state = status,
        fee = feeDescription.orEmpty(),
        discountInFee = discountDescription.orEmpty(),
        source = when (type) {
            DeliveryType.NO_RUSH -> DeliverySpeed.NoRush
            DeliveryType.EXPRESS -> DeliverySpeed.Express
            DeliveryType.PRIORITY -> DeliverySpeed.Prio
            DeliveryType.ASAP -> DeliverySpeed.Asap
            DeliveryType.PLANNED -> DeliverySpeed.Planned
        },
        timeSlot = TimeSlot(
            id = selectionKey,
            deliveryType = type,
            start = selectedTimeSlot?.start.orEmpty(),
            end = selectedTimeSlot?.end.orEmpty(),
        ),
    )
}
