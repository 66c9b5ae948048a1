/*
 * Carries a single optional event for the delivery option error display; a null field means no
 * scroll request is pending.
 */
package app.checkout.delivery

import app.compose.content.ConsumableEvent

data class DeliveryOptionErrorState(
    val scrollToTop: ConsumableEvent<Boolean>? = null,
)
