/*
 * Identifies the chosen delivery option; toSummary uses id, or selectionKey when id is null, as
 * the slot id.
 */
package app.order.model

import delivery.DeliveryType

data class SelectedDeliveryOptionV2(
    val id: String?,
    val selectionKey: String,
    val type: DeliveryType,
    val trackingInformation: TrackingInformation?
)
