/*
 * Converts a checkout delivery-options API response into the domain CheckoutDeliveryOptions used
 * by planned-order code. toPlannedOrder buckets the options by delivery type and keeps the first
 * option of each type. The private toOrderOption extension turns each kept option into a
 * ButtonStyle, mapping the API status onto the button availability status.
 */
package order.plan

import app.order.model.CheckoutDeliveryOptionV2
import app.order.model.CheckoutDeliveryOptionsV2
import app.order.model.DeliveryOptionStatus
import delivery.ButtonStyle
import delivery.CheckoutDeliveryOptions
import delivery.DeliveryType
import delivery.TimeSlot

object OrderMapper {
    fun toPlannedOrder(deliveryOptions: CheckoutDeliveryOptionsV2): CheckoutDeliveryOptions {
        // Grouping keeps API order within each type, so when two options share a type the earlier
        // one wins through firstOrNull below.
        val optionsByType = deliveryOptions.deliveryOptions.groupBy { it.type }
        // A selected option with no tracking time window yields a slot with empty start and end
        // strings rather than a null slot.
        val selection = deliveryOptions.selectedDeliveryOption?.let { selected ->
            TimeSlot(
                id = selected.selectionKey,
                deliveryType = selected.type,
                start = selected.trackingInformation?.timeWindowRange?.start ?: "",
                end = selected.trackingInformation?.timeWindowRange?.end ?: "",
            )
        }

        // Types absent from the response leave their field null; asapId and prioId repeat the
        // selection keys of the same first ASAP and PRIORITY options.
        return CheckoutDeliveryOptions(
            prio = optionsByType[DeliveryType.PRIORITY]?.firstOrNull()?.toOrderOption(),
            asap = optionsByType[DeliveryType.ASAP]?.firstOrNull()?.toOrderOption(),
            planned = optionsByType[DeliveryType.PLANNED]?.firstOrNull()?.toOrderOption(),
            noRush = optionsByType[DeliveryType.NO_RUSH]?.firstOrNull()?.toOrderOption(),
            express = optionsByType[DeliveryType.EXPRESS]?.firstOrNull()?.toOrderOption(),
            asapId = optionsByType[DeliveryType.ASAP]?.firstOrNull()?.selectionKey,
            prioId = optionsByType[DeliveryType.PRIORITY]?.firstOrNull()?.selectionKey,
            selectedSlot = selection,
        )
    }

    private fun CheckoutDeliveryOptionV2.toOrderOption(): ButtonStyle {
        val status = when (state) {
            DeliveryOptionStatus.ENABLED -> ButtonStyle.AvailabilityStatus.ENABLED
            DeliveryOptionStatus.SELECTED -> ButtonStyle.AvailabilityStatus.SELECTED
            DeliveryOptionStatus.DISABLED -> ButtonStyle.AvailabilityStatus.DISABLED
            DeliveryOptionStatus.CTA -> ButtonStyle.AvailabilityStatus.CTA
        }

        return ButtonStyle(
            selectionKey = selectionKey,
            title = title,
            subtitle = subtitle,
            status = status,
            feeDescription = feeDescription,
            discountDescription = discountDescription,
        )
    }
}
