/*
 * An immediate delivery option carrying an ETA string, whose label is always "asap" through
 * DeliveryOption.
 */
package delivery

import java.time.LocalDate

data class AsapDelivery(
    val eta: String,
    override val id: String,
    override val selected: Boolean,
    override val available: Boolean,
    override val date: LocalDate,
    val type: DeliveryType,
): DeliveryOption
