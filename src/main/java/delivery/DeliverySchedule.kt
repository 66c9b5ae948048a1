/*
 * Holds delivery days in list order and finds the current choice by scanning them for a selected
 * option.
 */
package delivery

import java.time.LocalDate

data class DeliverySchedule(
    val deliveryDays: List<DeliveryDay>
){
    /**
     * If several options are selected, only the first day holding one counts, and it is null when
     * none is selected.
     */
    val selectedDate: LocalDate? get() {
        return deliveryDays.firstOrNull { day ->
            day.options.any { it.selected }
        }?.date
    }
    /**
     * Uses the same order as selectedDate, so a non-null result lies on that day.
     */
    val selectedOption: DeliveryOption? get() {
        return deliveryDays.firstNotNullOfOrNull { day ->
            day.options.firstOrNull { it.selected }
        }
    }
}
