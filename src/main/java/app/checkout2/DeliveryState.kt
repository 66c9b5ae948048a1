/*
 * Models checkout delivery states: plain objects for address problems, and data-carrying cases for
 * stock shortages or age verification.
 */
package app.checkout2

import app.cart.model.OosExperimentVariant

sealed class DeliveryState {
    data object NoAddress : DeliveryState()
    data object NotInDeliveryArea : DeliveryState()
    data class OutOfStock(
        val sku: String,
        val priceForTracking: String,
        val oosExperimentVariant: OosExperimentVariant
    ) : DeliveryState()
    data class AgeVerificationRequired(val id: String, val ageRestriction: Pair<String, Int>) : DeliveryState()
}
