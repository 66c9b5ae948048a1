/*
 * Pairs one calendar date with the delivery options offered on it, without checking that each
 * option's own date matches it.
 */
package delivery

import java.time.LocalDate

data class DeliveryDay(
    val date: LocalDate,
    val options: List<DeliveryOption>
)
