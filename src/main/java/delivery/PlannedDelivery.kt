/*
 * A scheduled delivery option whose title serves as its label, and which changes selection through
 * DeliveryOption.withSelected.
 */
package delivery

import java.time.LocalDate

data class PlannedDelivery(
    val title: String,
    override val id: String,
    override val selected: Boolean,
    override val available: Boolean,
    override val date: LocalDate,
    val type: DeliveryType,
): DeliveryOption
