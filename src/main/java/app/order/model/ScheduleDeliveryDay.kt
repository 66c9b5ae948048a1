/*
 * Groups the scheduled delivery slots listed for one calendar date.
 */
package app.order.model

import java.time.LocalDate

data class ScheduleDeliveryDay(
    val date: LocalDate,
    val deliveryOptions: ArrayList<ScheduleDeliverySlot>
)
