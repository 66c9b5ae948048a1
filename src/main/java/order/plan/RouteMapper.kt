/*
 * Turns a delivery-options response into the domain schedule, day by day, mapping each option to
 * either an ASAP-style or a planned entry. PlannedOrderResolver runs it on both cached and freshly
 * fetched responses.
 */
package order.plan

import app.order.model.ScheduleDeliveryOptionsV2
import delivery.AsapDelivery
import delivery.DeliveryDay
import delivery.DeliverySchedule
import delivery.DeliveryType
import delivery.PlannedDelivery

/**
 * Keeps the order of days and of options within each day, and copies each day's date onto every
 * option it holds.
 */
fun toRouteDomain(options: ScheduleDeliveryOptionsV2): DeliverySchedule =
    DeliverySchedule(
        deliveryDays = options.days.map { day ->
            DeliveryDay(
                date = day.date,
                options = day.deliveryOptions.map { option ->
                    when (option.type) {
                        // These four types all become AsapDelivery and keep their type, which is
                        // the only field that tells them apart.
                        DeliveryType.ASAP,
                        DeliveryType.PRIORITY,
                        DeliveryType.EXPRESS,
                        DeliveryType.NO_RUSH ->
                            AsapDelivery(
                                eta = option.eta ?: "",
                                id = option.selectionKey,
                                selected = option.isSelected,
                                available = option.available,
                                date = day.date,
                                type = option.type,
                            )
                        // Planned options carry a title in place of an eta.
                        DeliveryType.PLANNED ->
                            PlannedDelivery(
                                title = option.title,
                                id = option.selectionKey,
                                selected = option.isSelected,
                                available = option.available,
                                date = day.date,
                                type = option.type,
                            )
                    }
                },
            )
        },
    )
