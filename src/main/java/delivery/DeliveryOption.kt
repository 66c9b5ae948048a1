/*
 * Common shape of ASAP and planned delivery choices; being sealed lets label and withSelected
 * switch over both kinds with no else branch.
 */
package delivery

import java.time.LocalDate

sealed interface DeliveryOption{
    val id: String
    val selected: Boolean
    val available: Boolean
    val date: LocalDate

    /**
     * ASAP options get the fixed label "asap", while planned ones show their title.
     */
    val label: String get() = when (this) {
        is AsapDelivery -> "asap"
        is PlannedDelivery -> this.title
    }
    /**
     * Returns a copy that differs only in the selected flag, leaving this option unchanged.
     */
    fun withSelected(isSelected: Boolean): DeliveryOption{
        return when(this){
            is AsapDelivery -> this.copy(selected = isSelected)
            is PlannedDelivery -> this.copy(selected = isSelected)
        }
    }
}
