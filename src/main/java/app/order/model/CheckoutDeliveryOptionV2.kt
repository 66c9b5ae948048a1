/*
 * Describes one checkout delivery option: its selection key, type, status and optional display
 * texts.
 */
package app.order.model

import delivery.DeliveryType

data class CheckoutDeliveryOptionV2(
    val selectionKey: String,
    val title: String,
    val type: DeliveryType,
    val state: DeliveryOptionStatus,
    val subtitle: String?,
    val feeDescription: String?,
    val discountDescription: String?
)
